package com.belbetec.playerapp.base.api

import com.belbetec.common.api.ApiRepositoryBase
import com.belbetec.common.api.ApiResult
import com.belbetec.common.api.runApiCall
import com.belbetec.playerapp.base.api.model.recommendation.LotoFootRecommendationResponse
import com.belbetec.playerapp.base.api.model.recommendation.LotteryRecommendationResponse
import com.belbetec.playerapp.base.api.model.recommendation.MarriagePlusRecommendationResponse
import com.belbetec.playerapp.base.api.model.recommendation.OperatorResponse
import com.belbetec.playerapp.base.api.model.recommendation.RecommendationCheckoutRequest
import com.belbetec.playerapp.base.api.model.recommendation.TirajMixRecommendationResponse
import com.belbetec.playerapp.base.api.model.woulib.CrashGamePaymentAccount

// Repository calls that fetch crash payment accounts, operators and the various
// recommendation lists through the shared API call runner.
class ApiRepositoryImpl(val api: BelbeTecApi) : ApiRepositoryBase(), ApiRepository {

    /**
     * Every method here is a thin pass-through. It wraps a single BelbeTecApi call in runApiCall
     * and returns its ApiResult, adding no checks, caching or retries of its own.
     */
    override suspend fun getCrashPaymentAccount(): ApiResult<CrashGamePaymentAccount> {
        return runApiCall { api.getCrashPaymentAccount() }
    }

    override suspend fun getOperators(): ApiResult<List<OperatorResponse>> {
        return runApiCall { api.getOperators() }
    }

    override suspend fun getLotteryRecommendation(): ApiResult<LotteryRecommendationResponse> {
        return runApiCall { api.getLotteryRecommendation() }
    }

    /**
     * Only this recommendation call takes a request, which is passed unchanged to the API. It
     * returns the same LotteryRecommendationResponse type as getLotteryRecommendation, so callers
     * can handle both results alike.
     */
    override suspend fun getLotteryReverseRecommendation(
        request: RecommendationCheckoutRequest
    ): ApiResult<LotteryRecommendationResponse> {
        return runApiCall { api.getLotteryReverseRecommendation(request) }
    }

    override suspend fun getTirajMixRecommendation(): ApiResult<TirajMixRecommendationResponse> {
        return runApiCall { api.getTirajMixRecommendation() }
    }

    override suspend fun getMarriagePlusRecommendation(): ApiResult<MarriagePlusRecommendationResponse> {
        return runApiCall { api.getMarriagePlusRecommendation() }
    }

    override suspend fun getLotoFootRecommendation(): ApiResult<LotoFootRecommendationResponse> {
        return runApiCall { api.getLotoFootRecommendation() }
    }
}
