package com.belbetec.playerapp.base.api

import com.belbetec.common.api.ApiRepositoryBase
import com.belbetec.common.api.ApiResult
import com.belbetec.common.api.runApiCall
import com.belbetec.playerapp.base.api.model.bigsix.BigSixBetDetailsResponse
import com.belbetec.playerapp.base.api.model.bigsix.BigSixBetResponse
import com.belbetec.playerapp.base.api.model.bigsix.BigSixBetsRequest
import com.belbetec.playerapp.base.api.model.bigsix.BigSixConfigurationResponse
import com.belbetec.playerapp.base.api.model.grandou.GrandouCheckoutsResponse
import com.belbetec.playerapp.base.api.model.grandou.GrandouTopBetResponse
import com.belbetec.playerapp.base.api.model.roulette.RouletteBetDetailsResponse
import com.belbetec.playerapp.base.api.model.roulette.RouletteBetResponse
import com.belbetec.playerapp.base.api.model.roulette.RouletteBetsRequest
import com.belbetec.playerapp.base.api.model.roulette.RouletteConfigurationResponse

// Suspend calls that fetch configurations, place bets and read bet details for
// the Big Six, Grandou, Roulette and Mini Roulette games, each wrapped in runApiCall.
class ApiRepositoryImpl(
    val api: BelbeTecApi
) : ApiRepositoryBase(), ApiRepository {

    override suspend fun getBigSixConfiguration(): ApiResult<BigSixConfigurationResponse> {
        return runApiCall {
            api.getBigSixConfiguration()
        }
    }

    override suspend fun getGrandouBetTransactionDetails(id: String): ApiResult<BigSixBetDetailsResponse> {
        return runApiCall {
            api.getBigSixBetTransactionDetails(id)
        }
    }

    /**
     * All bets of one play go out together in a single BigSixBetsRequest.
     */
    override suspend fun playBigSix(request: BigSixBetsRequest): ApiResult<BigSixBetResponse> {
        return runApiCall {
            api.playBigSix(request)
        }
    }

    /**
     * Top bets arrive as a plain list inside ApiResult, unlike the paged response that
     * getGrandouCheckouts returns.
     */
    override suspend fun getGrandouTopBets(): ApiResult<List<GrandouTopBetResponse>> {
        return runApiCall {
            api.getGrandouTopBets()
        }
    }

    /**
     * page, pageSize and sortBy are passed to the api unchanged, with no range check or default
     * applied here, so callers must supply valid values.
     */
    override suspend fun getGrandouCheckouts(
        page: Int,
        pageSize: Int,
        sortBy: String
    ): ApiResult<GrandouCheckoutsResponse> {
        return runApiCall {
            api.getGrandouCheckouts(page, pageSize, sortBy)
        }
    }

    override suspend fun getRouletteConfiguration(): ApiResult<RouletteConfigurationResponse> {
        return runApiCall {
            api.getRouletteConfiguration()
        }
    }

    override suspend fun playRoulette(request: RouletteBetsRequest): ApiResult<RouletteBetResponse> {
        return runApiCall {
            api.playRoulette(request)
        }
    }

    override suspend fun getRouletteBetTransactionDetails(id: String): ApiResult<RouletteBetDetailsResponse> {
        return runApiCall {
            api.getRouletteBetTransactionDetails(id)
        }
    }

    /**
     * This shares RouletteConfigurationResponse with getRouletteConfiguration, and the two are
     * told apart only by which api method is called.
     */
    override suspend fun getMiniRouletteConfiguration(): ApiResult<RouletteConfigurationResponse> {
        return runApiCall {
            api.getMiniRouletteConfiguration()
        }
    }

    /**
     * Mini Roulette reuses the Roulette request and response types, and only the endpoint differs.
     * A change to those models affects both games.
     */
    override suspend fun playMiniRoulette(request: RouletteBetsRequest): ApiResult<RouletteBetResponse> {
        return runApiCall {
            api.playMiniRoulette(request)
        }
    }

    override suspend fun getMiniRouletteBetTransactionDetails(id: String): ApiResult<RouletteBetDetailsResponse> {
        return runApiCall {
            api.getMiniRouletteBetTransactionDetails(id)
        }
    }
}
