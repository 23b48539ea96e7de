package com.belbetec.playerapp.base.api

import com.belbetec.base.util.TRANSACTION_QUERY_FORMATTER
import com.belbetec.common.api.ApiRepositoryBase
import com.belbetec.common.api.ApiResult
import com.belbetec.common.api.runApiCall
import com.belbetec.playerapp.base.api.model.BannerResponse
import com.belbetec.playerapp.base.api.model.MyBetsResponse
import com.belbetec.playerapp.base.api.model.RemittanceRequest
import com.belbetec.playerapp.base.api.model.RemittanceResponse
import com.belbetec.playerapp.base.api.period.PeriodHolder
import java.math.BigDecimal

/**
 * Each call goes through runApiCall, so callers get an ApiResult instead of the raw api response.
 */
class ApiRepositoryImpl(
    val api: BelbeTecApi,
    val sessionManager: SessionManager
) : ApiRepositoryBase(), ApiRepository {

    override suspend fun getCheckoutHistoryAsync(
        periodHolder: PeriodHolder,
        page: Int,
        pageSize: Int
    ): ApiResult<MyBetsResponse> {
        // Query values are resolved before the call is started
        val from = TRANSACTION_QUERY_FORMATTER.format(periodHolder.dateFrom)
        val to = TRANSACTION_QUERY_FORMATTER.format(periodHolder.dateTo)
        // With no profile in the session the player id falls back to 0L, and the history request
        // is still sent rather than refused.
        val playerId = sessionManager.session.profile?.userId ?: 0L
        return runApiCall {
            api.getCheckoutHistoryAsync(playerId, page, pageSize, from, to, "created")
        }
    }

    override suspend fun getLastTicketAsync() = runApiCall {
        api.getLastTicketAsync()
    }

    override suspend fun getNextDrawCheckoutsAsync(page: Int, pageSize: Int) = runApiCall {
        api.getNextDrawCheckoutsAsync(page, pageSize)
    }

    override suspend fun getCheckoutsDetailsAsync(checkoutId: Long) = runApiCall {
        api.getCheckoutsDetailsAsync(checkoutId)
    }

    override suspend fun getSimilarTransactions(transactionId: Long) = runApiCall {
        // Only the first page with at most two similar transactions is fetched, whatever the
        // caller needs.
        api.getSimilarTransactionsAsync(
            transactionId = transactionId,
            page = 0,
            pageSize = 2
        )
    }

    override suspend fun getCheckoutHistoryByWinTransactionId(transactionId: Long) = runApiCall {
        api.getCheckoutHistoryByWinTransactionIdAsync(
            transactionId = transactionId
        )
    }

    override suspend fun getCheckoutHistoryByBetTransactionId(transactionId: Long) = runApiCall {
        api.getCheckoutHistoryByBetTransactionIdAsync(
            transactionId = transactionId
        )
    }

    override suspend fun requestRemittance(
        amount: BigDecimal?,
        accountNumber: String
    ): ApiResult<RemittanceResponse> = runApiCall {
        // Built inside runApiCall, so the session is read when the call runs; a missing profile
        // sends userId 0L.
        val data = RemittanceRequest(
            remittanceAmount = amount,
            userId = sessionManager.session.profile?.userId ?: 0L,
            accountNumber = accountNumber
        )
        api.requestRemittanceAsync(data)
    }

    override suspend fun getBanners(): ApiResult<List<BannerResponse>> = runApiCall {
        api.getBannersAsync()
    }

    override suspend fun requestMonCash(
        amount: BigDecimal?,
        accountNumber: String
    ): ApiResult<RemittanceResponse> = runApiCall {
        // Same request body as requestRemittance; only the endpoint differs, so field changes must
        // be made in both.
        val data = RemittanceRequest(
            remittanceAmount = amount,
            userId = sessionManager.session.profile?.userId ?: 0L,
            accountNumber = accountNumber
        )
        api.requestMonCashAsync(data)
    }
}
