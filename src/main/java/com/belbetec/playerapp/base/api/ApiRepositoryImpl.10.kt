package com.belbetec.playerapp.base.api

import com.belbetec.common.api.ApiRepositoryBase
import com.belbetec.common.api.ApiResult
import com.belbetec.common.api.model.MinVersionResponse
import com.belbetec.common.api.model.SportEventGroupPlayerResponse
import com.belbetec.common.api.runApiCall
import com.belbetec.playerapp.base.api.model.ConfirmReceiptsRequest
import com.belbetec.playerapp.base.api.model.ConfirmReceiptsResponse
import com.belbetec.playerapp.base.api.model.pay.HPayPaymentRequest
import com.belbetec.playerapp.base.api.model.pay.HPayPaymentResponse
import com.belbetec.playerapp.base.api.model.pay.HPayWithdrawRequest
import com.belbetec.playerapp.base.api.model.pay.HPayWithdrawResponse
import com.belbetec.playerapp.base.api.model.pay.MonCashWebPaymentRequest
import com.belbetec.playerapp.base.api.model.pay.MonCashWebPaymentResponse
import com.belbetec.playerapp.base.api.model.pay.TransferPamPaymentRequest
import com.belbetec.playerapp.base.api.model.pay.TransferPamPaymentResponse
import com.belbetec.playerapp.base.api.model.pay.TransferPamWithdrawRequest
import com.belbetec.playerapp.base.api.model.pay.TransferPamWithdrawResponse
import com.belbetec.playerapp.base.api.model.soccer.SportEventResponse

/**
 * Repository whose suspend calls submit payments, withdrawals, receipt
 * confirmations and sports data requests through the API, each wrapped in the
 * shared call runner.
 */
class ApiRepositoryImpl(
    val api: BelbeTecApi
) : ApiRepositoryBase(), ApiRepository {

    /**
     * Every method here wraps its API call in runApiCall, so callers receive an ApiResult rather
     * than the plain API return value.
     */
    override suspend fun purchasePointsViaHPay(request: HPayPaymentRequest): ApiResult<HPayPaymentResponse> =
        runApiCall { api.purchasePointsViaHPay(request) }

    override suspend fun purchasePointsViaTransferPam(request: TransferPamPaymentRequest): ApiResult<TransferPamPaymentResponse> =
        runApiCall { api.purchasePointsViaTransferPam(request) }

    override suspend fun purchasePointsViaMonCashWeb(request: MonCashWebPaymentRequest): ApiResult<MonCashWebPaymentResponse> =
        runApiCall { api.purchasePointsViaMonCashWeb(request) }

    override suspend fun withdrawViaHPay(request: HPayWithdrawRequest): ApiResult<HPayWithdrawResponse> =
        runApiCall { api.withdrawViaHPay(request) }

    override suspend fun withdrawViaTransferPam(request: TransferPamWithdrawRequest): ApiResult<TransferPamWithdrawResponse> =
        runApiCall { api.withdrawViaTransferPam(request) }

    /**
     * The result is a list of ConfirmReceiptsResponse, not a single response, so one request can
     * yield several.
     */
    override suspend fun confirmReceipts(request: ConfirmReceiptsRequest): ApiResult<List<ConfirmReceiptsResponse>> =
        runApiCall { api.confirmReceipts(request) }

    /**
     * Reuses ConfirmReceiptsRequest, so the same request that confirms receipts can also void
     * them. A successful result carries only Unit, with no response body.
     */
    override suspend fun voidReceipts(request: ConfirmReceiptsRequest): ApiResult<Unit> =
        runApiCall { api.voidReceipts(request) }

    override suspend fun getMinimumSupportedVersion(): ApiResult<MinVersionResponse> =
        runApiCall { api.getMinimumSupportedVersion() }

    override suspend fun getSoccerGroups(): ApiResult<List<SportEventGroupPlayerResponse>> =
        runApiCall { api.getSoccerGroups() }

    /**
     * The four arguments are passed to the API unchanged and in this order. An empty filter list
     * is passed as it is, so what an empty list means is up to the API.
     */
    override suspend fun getFixtures(
        sportGroupId: String,
        eventGroupId: String,
        marketFilterIds: List<String>,
        oddFilterId: List<String>
    ): ApiResult<List<SportEventResponse>> =
        runApiCall { api.getFixtures(sportGroupId, eventGroupId, marketFilterIds, oddFilterId) }
}
