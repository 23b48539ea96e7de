package com.belbetec.base.api

import com.belbetec.base.api.model.ConfirmReceiptsRequest
import com.belbetec.base.api.model.ConfirmReceiptsResponse
import com.belbetec.base.api.model.MinVersionResponse
import com.belbetec.base.api.model.PaymentMethodsConfiguration
import com.belbetec.base.api.model.pay.HPayPaymentRequest
import com.belbetec.base.api.model.pay.HPayPaymentResponse
import com.belbetec.base.api.model.pay.HPayWithdrawRequest
import com.belbetec.base.api.model.pay.HPayWithdrawResponse
import com.belbetec.base.api.model.roulette.RouletteBetDetailsResponse
import com.belbetec.base.api.model.roulette.RouletteBetResponse
import com.belbetec.base.api.model.roulette.RouletteBetsRequest
import com.belbetec.base.api.model.roulette.RouletteConfigurationResponse

/**
 * Forwards roulette, payment and version calls to the API service,
 * wrapping each call in the base class's runApiCall helper.
 */
class ApiRepositoryImpl(private val api: BelbeTecApi) : ApiRepositoryBase(), ApiRepository {

    override suspend fun getMiniRouletteConfiguration(): ApiResult<RouletteConfigurationResponse> = runApiCall {
        api.getMiniRouletteConfiguration()
    }

    /**
     * Mini and full roulette share RouletteBetsRequest and RouletteBetResponse, so a change to
     * either type affects both games.
     */
    override suspend fun playMiniRoulette(request: RouletteBetsRequest): ApiResult<RouletteBetResponse> = runApiCall {
        api.playMiniRoulette(request)
    }

    /**
     * The id is passed through unchanged. Nothing here checks it for empty or blank values.
     */
    override suspend fun getMiniRouletteBetTransactionDetails(id: String): ApiResult<RouletteBetDetailsResponse> = runApiCall {
        api.getMiniRouletteBetTransactionDetails(id)
    }

    override suspend fun playRoulette(request: RouletteBetsRequest): ApiResult<RouletteBetResponse> = runApiCall {
        api.playRoulette(request)
    }

    override suspend fun getRouletteBetTransactionDetails(id: String): ApiResult<RouletteBetDetailsResponse> = runApiCall {
        api.getRouletteBetTransactionDetails(id)
    }

    override suspend fun purchasePointsViaHPay(request: HPayPaymentRequest): ApiResult<HPayPaymentResponse> = runApiCall {
        api.purchasePointsViaHPay(request)
    }

    override suspend fun withdrawViaHPay(request: HPayWithdrawRequest): ApiResult<HPayWithdrawResponse> = runApiCall {
        api.withdrawViaHPay(request)
    }

    override suspend fun getPaymentMethodsConfiguration(): ApiResult<PaymentMethodsConfiguration> = runApiCall {
        api.getPaymentMethodsConfiguration()
    }

    /**
     * One request yields a list of responses, not a single response.
     */
    override suspend fun confirmReceipts(request: ConfirmReceiptsRequest): ApiResult<List<ConfirmReceiptsResponse>> = runApiCall {
        api.confirmReceipts(request)
    }

    /**
     * Voiding reuses the confirm request type, so any field added to ConfirmReceiptsRequest for
     * confirming is also sent when voiding. Only success or failure comes back, as Unit.
     */
    override suspend fun voidReceipts(request: ConfirmReceiptsRequest): ApiResult<Unit> = runApiCall {
        api.voidReceipts(request)
    }

    override suspend fun getMinimumSupportedVersion(): ApiResult<MinVersionResponse> = runApiCall {
        api.getMinimumSupportedVersion()
    }

}
