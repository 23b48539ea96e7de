package com.belbetec.playerapp.base.api

import com.belbetec.base.util.TRANSACTION_QUERY_FORMATTER
import com.belbetec.common.api.ApiRepositoryBase
import com.belbetec.common.api.ApiResult
import com.belbetec.common.api.runApiCall
import com.belbetec.playerapp.base.api.model.marriageplus.MarriagePlusCheckoutDetailsResponse
import com.belbetec.playerapp.base.api.model.marriageplus.MarriagePlusMyBetsResponse
import com.belbetec.playerapp.base.api.model.soccer.SoccerCheckoutStatusResponse
import com.belbetec.playerapp.base.api.model.soccer.booster.SoccerBoosterCheckoutRequest
import com.belbetec.playerapp.base.api.model.soccer.booster.SoccerBoosterCheckoutResponse
import com.belbetec.playerapp.base.api.model.soccer.booster.SoccerBoosterDrawsConfigResponse
import com.belbetec.playerapp.base.api.model.soccer.booster.SoccerBoosterMyBetsResponse
import com.belbetec.playerapp.base.api.model.soccer.combo.PresetBetConfigurationResponse
import com.belbetec.playerapp.base.api.model.soccer.combo.SoccerComboFlexOptionRequest
import com.belbetec.playerapp.base.api.model.soccer.combo.SoccerComboFlexOptionResponse
import com.belbetec.playerapp.base.api.model.soccer.combo.SoccerComboInsuranceRequest
import com.belbetec.playerapp.base.api.model.soccer.combo.SoccerComboInsuranceResponse
import com.belbetec.playerapp.base.api.model.tirajmix.TirajMixCheckoutRequest
import com.belbetec.playerapp.base.api.model.tirajmix.TirajMixCheckoutResponse
import com.belbetec.playerapp.base.api.model.tirajplus.MarriagePlusCheckoutRequest
import com.belbetec.playerapp.base.api.model.tirajplus.MarriagePlusCheckoutResponse
import com.belbetec.playerapp.base.api.period.PeriodHolder

/**
 * Every method wraps exactly one BelbeTecApi call in runApiCall, so callers always receive an
 * ApiResult and never the raw response type.
 */
class ApiRepositoryImpl(
    val api: BelbeTecApi,
) : ApiRepositoryBase(), ApiRepository {
    /**
     * The id list is forwarded as given; an empty or duplicated list is not filtered here.
     */
    override suspend fun getCheckoutStatus(ids: List<Long>): ApiResult<List<SoccerCheckoutStatusResponse>> {
        return runApiCall {
            api.getCheckoutStatus(ids)
        }
    }

    override suspend fun getSportsFlexOptions(request: SoccerComboFlexOptionRequest): ApiResult<SoccerComboFlexOptionResponse> {
        return runApiCall {
            api.getSportsFlexOptions(request)
        }
    }

    override suspend fun getSoccerComboInsuranceStatus(request: SoccerComboInsuranceRequest): ApiResult<SoccerComboInsuranceResponse> {
        return runApiCall {
            api.getSoccerComboInsuranceStatus(request)
        }
    }

    override suspend fun getSportsPresets(): ApiResult<List<PresetBetConfigurationResponse>> {
        return runApiCall {
            api.getSportsPresets()
        }
    }

    override suspend fun getSoccerBoosterLotteryConfigurations(): ApiResult<List<SoccerBoosterDrawsConfigResponse>> {
        return runApiCall {
            api.getSoccerBoosterLotteryConfigurations()
        }
    }

    override suspend fun checkoutSoccerBooster(request: SoccerBoosterCheckoutRequest): ApiResult<SoccerBoosterCheckoutResponse> {
        return runApiCall {
            api.checkoutSoccerBooster(request)
        }
    }

    override suspend fun getSoccerBoosterCheckoutsAsync(
        checkoutType: CheckoutType,
        periodHolder: PeriodHolder,
        page: Int,
        pageSize: Int
    ): ApiResult<SoccerBoosterMyBetsResponse> {
        // Both ends of the period go through the same query formatter, and are computed once
        // before the call, so the server always gets a matching pair of date strings.
        val dateFrom = TRANSACTION_QUERY_FORMATTER.format(periodHolder.dateFrom)
        val dateTo = TRANSACTION_QUERY_FORMATTER.format(periodHolder.dateTo)
        // With no signed-in profile the player id falls back to 0 and the request is still sent,
        // so the server, not this method, decides what a zero id returns.
        val userId = sessionManager.session.profile?.userId ?: 0L
        return runApiCall {
            // The api instance is passed in explicitly, so the helper uses this repository's
            // client, with paging values forwarded unchanged.
            soccerBoosterCheckouts(
                checkoutType = checkoutType,
                api = api,
                playerId = userId,
                page = page,
                pageSize = pageSize,
                dateFrom = dateFrom,
                dateTo = dateTo
            )
        }
    }

    override suspend fun checkoutMarriagePlus(request: MarriagePlusCheckoutRequest): ApiResult<MarriagePlusCheckoutResponse> {
        return runApiCall {
            api.checkoutMarriagePlus(request)
        }
    }

    override suspend fun getTirajPlusCheckout(id: String): ApiResult<MarriagePlusCheckoutDetailsResponse> {
        return runApiCall {
            api.getTirajPlusCheckout(id)
        }
    }

    override suspend fun getTirajPlusCheckoutsAsync(
        checkoutType: CheckoutType,
        periodHolder: PeriodHolder,
        page: Int,
        pageSize: Int
    ): ApiResult<MarriagePlusMyBetsResponse> {
        // Same date handling as the booster history, so both bet lists filter on an identically
        // formatted range.
        val dateFrom = TRANSACTION_QUERY_FORMATTER.format(periodHolder.dateFrom)
        val dateTo = TRANSACTION_QUERY_FORMATTER.format(periodHolder.dateTo)
        // As with the booster history, a missing profile sends player id 0 instead of skipping the
        // call.
        val userId = sessionManager.session.profile?.userId ?: 0L

        return runApiCall {
            tirajPlusCheckouts(
                checkoutType = checkoutType,
                api = api,
                playerId = userId,
                page = page,
                pageSize = pageSize,
                dateFrom = dateFrom,
                dateTo = dateTo
            )
        }
    }

    override suspend fun checkoutTirajMix(request: TirajMixCheckoutRequest): ApiResult<TirajMixCheckoutResponse> {
        return runApiCall {
            api.checkoutTirajMix(request)
        }
    }

}
