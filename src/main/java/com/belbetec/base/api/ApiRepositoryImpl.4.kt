package com.belbetec.base.api

import com.belbetec.base.TRANSACTION_QUERY_FORMATTER
import com.belbetec.base.api.model.CheckoutDetailsResponse
import com.belbetec.base.api.model.DrawType
import com.belbetec.base.api.model.MyBetsResponse
import com.belbetec.base.api.model.TransactionsResponse
import com.belbetec.base.api.period.PeriodHolder
import com.belbetec.base.session.SessionManager

// Repository methods that fetch transaction lists, checkout history, the last ticket,
// next draw checkouts and checkout details from the API.
class ApiRepositoryImpl(
    private val api: BelbeTecApi,
    private val sessionManager: SessionManager,
) : ApiRepositoryBase(), ApiRepository {

    /**
     * Returns one page of transactions for the filter's period; page and pageSize go to the API
     * unchanged.
     */
    override suspend fun getPlayerAllTransactions(
        filter: TransactionsFilter,
        playerId: Long,
        page: Int,
        pageSize: Int,
    ): ApiResult<TransactionsResponse> {
        // Both bounds are formatted once, before any branch, because every path sends them in the
        // same query format.
        val dateFrom = TRANSACTION_QUERY_FORMATTER.format(filter.periodHolder.dateFrom)
        val dateTo = TRANSACTION_QUERY_FORMATTER.format(filter.periodHolder.dateTo)
        // A non-positive playerId ignores filter.type and always requests all transactions, so
        // cash and points filters only apply to a known player.
        return if (playerId > 0) {
            // This when covers every TransactionHistoryType, so a new type needs its own branch
            // here; every branch sorts by "id".
            when (filter.type) {
                TransactionHistoryType.ALL -> runApiCall {
                    api.getTransactionsAsync(
                        pageNumber = page,
                        pageSize = pageSize,
                        dateFrom = dateFrom,
                        dateTo = dateTo,
                        sort = "id"
                    )
                }
                TransactionHistoryType.CASH -> runApiCall {
                    api.getTransactionsCashAsync(
                        pageNumber = page,
                        pageSize = pageSize,
                        dateFrom = dateFrom,
                        dateTo = dateTo,
                        sort = "id"
                    )
                }
                TransactionHistoryType.POINTS -> runApiCall {
                    api.getTransactionsPointAsync(
                        pageNumber = page,
                        pageSize = pageSize,
                        dateFrom = dateFrom,
                        dateTo = dateTo,
                        sort = "id"
                    )
                }
            }
        } else runApiCall {
                    api.getTransactionsAsync(
                        pageNumber = page,
                        pageSize = pageSize,
                        dateFrom = dateFrom,
                        dateTo = dateTo,
                        sort = "id"
                    )
                }
    }

    override suspend fun getCheckoutHistoryAsync(
        periodHolder: PeriodHolder,
        page: Int,
        pageSize: Int,
    ): ApiResult<MyBetsResponse> {
        val dateFrom = TRANSACTION_QUERY_FORMATTER.format(periodHolder.dateFrom)
        val dateTo = TRANSACTION_QUERY_FORMATTER.format(periodHolder.dateTo)
        // Without a loaded profile the request is still sent, with 0 as the player id.
        val playerId = sessionManager.session.profile?.userId ?: 0L
        return runApiCall {
            // Checkout history is sorted by "created", while transaction lists sort by "id".
            api.getCheckoutHistoryAsync(
                playerId = playerId,
                pageNumber = page,
                pageSize = pageSize,
                dateFrom = dateFrom,
                dateTo = dateTo,
                sort = "created"
            )
        }
    }

    override suspend fun getLastTicketAsync(
        drawType: DrawType,
    ): ApiResult<CheckoutDetailsResponse> =
        runApiCall { api.getLastTicketAsync(drawType) }

    override suspend fun getNextDrawCheckoutsAsync(
        page: Int,
        pageSize: Int,
    ): ApiResult<MyBetsResponse> =
        runApiCall { api.getNextDrawCheckoutsAsync(page, pageSize) }

    override suspend fun getCheckoutsDetailsAsync(
        checkoutId: Int,
    ): ApiResult<CheckoutDetailsResponse> =
        runApiCall { api.getCheckoutsDetailsAsync(checkoutId) }
}
