package com.belbetec.playerapp.base.api

import com.belbetec.common.api.ApiRepositoryBase
import com.belbetec.common.api.ApiResult
import com.belbetec.common.api.model.PlayerResponse
import com.belbetec.common.api.runApiCall
import com.belbetec.playerapp.base.api.model.BetsMultiLotteryCheckoutRequest
import com.belbetec.playerapp.base.api.model.CreateReceiptsRequest
import com.belbetec.playerapp.base.api.model.CreateReceiptsResponse
import com.belbetec.playerapp.base.api.model.LocationResponse
import com.belbetec.playerapp.base.api.model.LotteryResultsResponse
import com.belbetec.playerapp.base.api.model.MultiLotteryCheckoutStatusResponse
import com.belbetec.playerapp.base.api.model.PlayerExtendRequest

/**
 * Each method forwards to exactly one BelbeTecApi call inside runApiCall, so callers receive an
 * ApiResult rather than the raw response.
 */
class ApiRepositoryImpl : ApiRepositoryBase(), ApiRepository {

    /**
     * Built once when the repository is constructed; every call on this instance shares the same
     * client.
     */
    val api: BelbeTecApi = instantiateApi()

    override suspend fun betCreateReceiptsMarriagePlus(
        createReceiptRequest: CreateReceiptsRequest,
    ): ApiResult<CreateReceiptsResponse> = runApiCall { api.betCreateReceiptsMarriagePlus(createReceiptRequest) }

    override suspend fun sendCheckout(
        checkout: BetsMultiLotteryCheckoutRequest
    ): ApiResult<MultiLotteryCheckoutStatusResponse> {
        return runApiCall { api.sendCheckoutAsync(checkout) }
    }

    override suspend fun getAllRemittanceAgents(): ApiResult<List<LocationResponse>> {
        return runApiCall { api.getRemittanceAgentsAsync() }
    }

    override suspend fun getAllPlayerAgents(): ApiResult<List<LocationResponse>> {
        return runApiCall { api.getPlayersAgentsAsync() }
    }

    override suspend fun extendPlayerToAgent(code: String): ApiResult<PlayerResponse> {
        // Callers pass only the code string; the request body is built here.
        return runApiCall { api.extendPlayerToAgentAsync(PlayerExtendRequest(code)) }
    }

    override suspend fun getWinningNumbersByLottery(
        lotteryId: Long,
        page: Int,
        pageSize: Int
    ): ApiResult<LotteryResultsResponse> {
        // page and pageSize are forwarded unchanged; no range check happens here.
        return runApiCall { api.getLotteryHistoryAsync(lotteryId, page, pageSize) }
    }
}
