package com.belbetec.playerapp.base.api

import com.belbetec.common.api.ApiRepositoryBase
import com.belbetec.common.api.ApiResult
import com.belbetec.common.api.runApiCall
import com.belbetec.playerapp.base.api.model.diceroll.DiceRollCheckoutDetailsResponse
import com.belbetec.playerapp.base.api.model.diceroll.DiceRollConfigurationResponse
import com.belbetec.playerapp.base.api.model.diceroll.DiceRollGamesResponse
import com.belbetec.playerapp.base.api.model.diceroll.DiceRollPastCheckoutsResponse
import com.belbetec.playerapp.base.api.model.diceroll.DiceRollTopBetResponse
import com.belbetec.playerapp.base.api.model.keno.KenoBetDetailsResponse
import com.belbetec.playerapp.base.api.model.keno.KenoBetsRequest
import com.belbetec.playerapp.base.api.model.keno.KenoBetsResponse
import com.belbetec.playerapp.base.api.model.keno.KenoCheckoutResponse
import com.belbetec.playerapp.base.api.model.keno.KenoPastCheckoutsResponse
import com.belbetec.playerapp.base.api.model.keno.KenoTopBetsResponse

// Suspend functions that call the Keno and Dice Roll endpoints through the API
// client and wrap each call in runApiCall.
class ApiRepositoryImpl(val api: BelbeTecApi) : ApiRepositoryBase(), ApiRepository {
    // region Casino Games

    override suspend fun getDiceRollConfigurations(): ApiResult<List<DiceRollConfigurationResponse>> {
        // Every method here has the same shape: one client call inside runApiCall, so callers get
        // an ApiResult rather than the raw response type.
        return runApiCall { api.getDiceRollConfigurations() }
    }

    override suspend fun playKeno(request: KenoBetsRequest): ApiResult<KenoBetsResponse> {
        // The request is forwarded as given; nothing here inspects or alters the bet.
        return runApiCall { api.playKeno(request) }
    }

    override suspend fun getKenoTopBets(): ApiResult<List<KenoTopBetsResponse>> {
        return runApiCall { api.getKenoTopBets() }
    }

    override suspend fun getKenoPastCheckouts(
        page: Int,
        pageSize: Int,
        sortBy: String?
    ): ApiResult<KenoPastCheckoutsResponse> {
        // page, pageSize and sortBy reach the API unchanged. No range check happens here, and a
        // null sortBy stays null rather than getting a default.
        return runApiCall { api.getKenoPastCheckouts(page, pageSize, sortBy) }
    }

    /**
     * Keno checkouts are looked up by an Int id, while bet transaction details and Dice Roll
     * checkout details take a String id.
     */
    override suspend fun getKenoPastCheckout(checkoutId: Int): ApiResult<KenoCheckoutResponse> {
        return runApiCall { api.getKenoPastCheckout(checkoutId) }
    }

    override suspend fun getKenoBetTransactionDetails(id: String): ApiResult<List<KenoBetDetailsResponse>> {
        return runApiCall { api.getKenoBetTransactionDetails(id) }
    }

    override suspend fun getDiceRollGamesHistory(): ApiResult<List<DiceRollGamesResponse>> {
        return runApiCall { api.getDiceRollGamesHistory() }
    }

    override suspend fun getDiceRollTopBets(): ApiResult<List<DiceRollTopBetResponse>> {
        return runApiCall { api.getDiceRollTopBets() }
    }

    override suspend fun getDiceRollPastCheckouts(
        page: Int,
        pageSize: Int,
        sortBy: String?
    ): ApiResult<DiceRollPastCheckoutsResponse> {
        // Same paging pass-through as the Keno past checkouts call.
        return runApiCall { api.getDiceRollPastCheckouts(page, pageSize, sortBy) }
    }

    override suspend fun getDiceRollCheckoutDetails(id: String): ApiResult<DiceRollCheckoutDetailsResponse> {
        return runApiCall { api.getDiceRollCheckoutDetails(id) }
    }

    // endregion
}
