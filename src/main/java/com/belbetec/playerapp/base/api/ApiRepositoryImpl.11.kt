package com.belbetec.playerapp.base.api

import com.belbetec.base.util.TRANSACTION_QUERY_FORMATTER
import com.belbetec.common.api.ApiRepositoryBase
import com.belbetec.common.api.ApiResult
import com.belbetec.common.api.runApiCall
import com.belbetec.playerapp.base.api.model.soccer.SoccerCheckoutRequest
import com.belbetec.playerapp.base.api.model.soccer.SoccerCheckoutResponse
import com.belbetec.playerapp.base.api.model.soccer.SoccerComboCheckoutDetailsResponse
import com.belbetec.playerapp.base.api.model.soccer.SoccerComboMyBetsResponse
import com.belbetec.playerapp.base.api.model.soccer.SoccerConfigurationResponse
import com.belbetec.playerapp.base.api.model.soccer.SoccerSoloCheckoutDetailsResponse
import com.belbetec.playerapp.base.api.model.soccer.SoccerSoloMyBetsResponse
import com.belbetec.playerapp.base.api.model.soccer.SportEventResponse
import com.belbetec.playerapp.base.api.model.soccer.booster.SoccerBoosterCheckoutDetailsResponse
import com.belbetec.playerapp.base.api.model.soccer.combo.SoccerComboCheckoutRequest
import com.belbetec.playerapp.base.api.model.soccer.combo.SoccerComboCheckoutResponse
import com.belbetec.playerapp.base.api.period.PeriodHolder

/**
 * Every call goes through runApiCall, so callers get an ApiResult instead of the raw api response.
 */
class ApiRepositoryImpl(
    val api: BelbeTecApi,

    ) : ApiRepositoryBase(), ApiRepository {

    override suspend fun getFixtureById(id: Int): ApiResult<SportEventResponse> =
        runApiCall { api.getFixtureById(id) }

    override suspend fun checkoutSoccer(request: SoccerCheckoutRequest): ApiResult<SoccerCheckoutResponse> =
        runApiCall { api.checkoutSoccer(request) }

    override suspend fun checkoutSoccerCombo(request: SoccerComboCheckoutRequest): ApiResult<SoccerComboCheckoutResponse> =
        runApiCall { api.checkoutSoccerCombo(request) }

    /**
     * checkoutType.value is sent as the status filter. page and pageSize go through unchanged as
     * page and size.
     */
    override suspend fun getSoccerSoloCheckoutsAsync(
        checkoutType: CheckoutType,
        periodHolder: PeriodHolder,
        page: Int,
        pageSize: Int
    ): ApiResult<SoccerSoloMyBetsResponse> {
        // Both ends of the period are formatted outside runApiCall, so runApiCall's handling of
        // failures covers only the network call, not a formatting error.
        val dateFrom = TRANSACTION_QUERY_FORMATTER.format(periodHolder.dateFrom)
        val dateTo = TRANSACTION_QUERY_FORMATTER.format(periodHolder.dateTo)
        // With no profile, the list is still requested, with 0 sent as the user id.
        val userId = sessionManager.session.profile?.userId ?: 0L
        return runApiCall {
            api.loadSoccerSoloCheckouts(
                status = checkoutType.value,
                userId = userId,
                page = page,
                size = pageSize,
                from = dateFrom,
                to = dateTo
            )
        }
    }

    /**
     * This builds the same query as the solo list. Keep the two methods in step when changing
     * parameters.
     */
    override suspend fun getSoccerComboCheckoutsAsync(
        checkoutType: CheckoutType,
        periodHolder: PeriodHolder,
        page: Int,
        pageSize: Int
    ): ApiResult<SoccerComboMyBetsResponse> {
        val dateFrom = TRANSACTION_QUERY_FORMATTER.format(periodHolder.dateFrom)
        val dateTo = TRANSACTION_QUERY_FORMATTER.format(periodHolder.dateTo)
        val userId = sessionManager.session.profile?.userId ?: 0L
        return runApiCall {
            api.loadSoccerComboCheckouts(
                status = checkoutType.value,
                userId = userId,
                page = page,
                size = pageSize,
                from = dateFrom,
                to = dateTo
            )
        }
    }

    /**
     * Solo details are read through getSoccerCheckoutDetails, which has no solo-specific name.
     */
    override suspend fun getSoccerSoloCheckoutDetails(id: String): ApiResult<SoccerSoloCheckoutDetailsResponse> =
        runApiCall { api.getSoccerCheckoutDetails(id) }

    override suspend fun getSoccerComboCheckoutDetails(id: String): ApiResult<SoccerComboCheckoutDetailsResponse> =
        runApiCall { api.getSoccerComboCheckoutDetails(id) }

    override suspend fun getSoccerBoosterCheckoutDetails(id: String): ApiResult<SoccerBoosterCheckoutDetailsResponse> =
        runApiCall { api.getSoccerBoosterCheckoutDetails(id) }

    /**
     * A solo cash-out targets one bet inside a checkout, so both ids are required. The response is
     * that checkout's details.
     */
    override suspend fun cashOutSoccerBet(
        checkoutId: Long,
        betId: Long
    ): ApiResult<SoccerSoloCheckoutDetailsResponse> =
        runApiCall { api.cashOutSoccerBet(checkoutId, betId) }

    /**
     * A combo is cashed out as a whole checkout, so no bet id is passed.
     */
    override suspend fun cashOutSoccerComboBet(checkoutId: Long): ApiResult<SoccerComboCheckoutDetailsResponse> =
        runApiCall { api.cashOutSoccerComboBet(checkoutId) }

    override suspend fun getSoccerConfiguration(): ApiResult<SoccerConfigurationResponse> =
        runApiCall { api.getSoccerConfiguration() }
}
