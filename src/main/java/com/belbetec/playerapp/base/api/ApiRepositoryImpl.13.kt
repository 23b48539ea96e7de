package com.belbetec.playerapp.base.api

import com.belbetec.base.util.TRANSACTION_QUERY_FORMATTER
import com.belbetec.common.api.ApiRepositoryBase
import com.belbetec.common.api.ApiResult
import com.belbetec.common.api.runApiCall
import com.belbetec.common.topbet.SlotsTopBetResponse
import com.belbetec.playerapp.base.api.model.CrashGameType
import com.belbetec.playerapp.base.api.model.slots.SlotsCheckoutDetailsResponse
import com.belbetec.playerapp.base.api.model.slots.SlotsCheckoutRequest
import com.belbetec.playerapp.base.api.model.slots.SlotsCheckoutResponse
import com.belbetec.playerapp.base.api.model.slots.SlotsConfigurationsResponse
import com.belbetec.playerapp.base.api.model.slots.SlotsPastCheckoutsResponse
import com.belbetec.playerapp.base.api.model.tirajmix.TirajMixCheckoutDetailsResponse
import com.belbetec.playerapp.base.api.model.tirajmix.TirajMixMyBetsResponse
import com.belbetec.playerapp.base.api.model.woulib.WoulibConfigurationResponse
import com.belbetec.playerapp.base.api.model.woulib.WoulibPastGamesResponse
import com.belbetec.playerapp.base.api.period.PeriodHolder

/**
 * Each method wraps a single BelbeTecApi call in runApiCall so callers get an ApiResult.
 */
class ApiRepositoryImpl(
    val api: BelbeTecApi
) : ApiRepositoryBase(), ApiRepository {

    override suspend fun getTirajMixCheckout(id: String): ApiResult<TirajMixCheckoutDetailsResponse> =
        runApiCall {
            api.getTirajMixCheckout(id)
        }

    override suspend fun getTirajMixCheckoutsAsync(
        checkoutType: CheckoutType,
        periodHolder: PeriodHolder,
        page: Int,
        pageSize: Int
    ): ApiResult<TirajMixMyBetsResponse> {
        // Dates and user id are resolved before runApiCall, outside its block, so anything thrown
        // here does not pass through runApiCall.
        val dateFrom = TRANSACTION_QUERY_FORMATTER.format(periodHolder.dateFrom)
        val dateTo = TRANSACTION_QUERY_FORMATTER.format(periodHolder.dateTo)
        // With no profile in the session, 0 is sent as the user id and the request is still made.
        val userId = sessionManager.session.profile?.userId ?: 0L

        return runApiCall {
            api.getTirajMixCheckouts(
                checkoutType = checkoutType,
                userId = userId,
                page = page,
                pageSize = pageSize,
                dateFrom = dateFrom,
                dateTo = dateTo
            )
        }
    }

    override suspend fun getSlotsConfiguration(): ApiResult<SlotsConfigurationsResponse> =
        runApiCall {
            api.getSlotsGameConfiguration()
        }

    override suspend fun checkoutSlots(request: SlotsCheckoutRequest): ApiResult<SlotsCheckoutResponse> =
        runApiCall {
            api.checkoutSlots(request)
        }

    override suspend fun getSlotsCheckoutDetails(id: String): ApiResult<SlotsCheckoutDetailsResponse> =
        runApiCall {
            api.getSlotsCheckoutDetails(id)
        }

    override suspend fun getSlotsPastCheckouts(
        gameId: String,
        page: Int,
        pageSize: Int,
        sortBy: String,
    ): ApiResult<SlotsPastCheckoutsResponse> =
        runApiCall {
            // Past checkouts are always sorted by creation date.
            api.getSlotsPastCheckouts(
                gameId = gameId,
                page = page,
                pageSize = pageSize,
                sortBy = "created",
            )
        }

    override suspend fun getSlotsTopBets(
        gameId: String,
        page: Int,
        pageSize: Int,
    ): ApiResult<List<SlotsTopBetResponse>> = runApiCall {
        // Arguments are passed by position, so their order must match the api method's parameter
        // order.
        api.getSlotsTopBets(
            gameId,
            page,
            pageSize,
        )
    }

    override suspend fun getCrashGameConfiguration(
        gameType: CrashGameType
    ): ApiResult<WoulibConfigurationResponse> {
        // Used as a returned expression, this when must cover every CrashGameType, so a new type
        // needs its own endpoint branch before it compiles.
        return when (gameType) {
            CrashGameType.Woulib -> runApiCall {
                api.getCrashGameConfiguration()
            }
            CrashGameType.WoulibCup -> runApiCall {
                api.getCrashCupGameConfiguration()
            }

        }
    }

    override suspend fun getCrashGamePastGames(gameType: CrashGameType): ApiResult<List<WoulibPastGamesResponse>> {
        // The same rule applies here: each CrashGameType maps to its own past-games endpoint.
        return when (gameType) {
            CrashGameType.Woulib -> runApiCall { api.getCrashPastGames() }
            CrashGameType.WoulibCup -> runApiCall { api.getCrashCupPastGames() }
        }
    }

}
