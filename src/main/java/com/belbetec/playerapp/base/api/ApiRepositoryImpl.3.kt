package com.belbetec.playerapp.base.api

import com.belbetec.base.util.TRANSACTION_QUERY_FORMATTER
import com.belbetec.common.api.ApiRepositoryBase
import com.belbetec.common.api.ApiResult
import com.belbetec.common.api.runApiCall
import com.belbetec.playerapp.base.api.model.TransactionsResponse
import com.belbetec.playerapp.base.api.model.paper.PSTransactionsReport

/**
 * Picks one BelbeTecApi endpoint per filter type and wraps each call in runApiCall.
 */
class ApiRepositoryImpl constructor(
    val api: BelbeTecApi
): ApiRepositoryBase(), ApiRepository {

    /*
     *   P  A  P  E  R     F  U  N  C  T  I  O  N  S
     */
    override suspend fun getPSAllTransactions(
        filter: PSTransactionsFilter,
        playerId: Long,
        page: Int,
        pageSize: Int,
    ): ApiResult<PSTransactionsReport> =
        with(filter.periodHolder) {
            // The initializer runs before the local exists, so dateFrom on the right reads
            // periodHolder's property. The local then shadows it for the rest of the block.
            val dateFrom = TRANSACTION_QUERY_FORMATTER.format(dateFrom)
            // Same shadowing as above, for dateTo.
            val dateTo = TRANSACTION_QUERY_FORMATTER.format(dateTo)
            when {
                playerId > 0 -> {
                    // This when is the function's result, so it must cover every
                    // PSTransactionHistoryType. A new type will not compile until it gets a branch
                    // here.
                    when (filter.type) {
                        PSTransactionHistoryType.ALL -> {
                            runApiCall {
                                api.getPSTransactionsAsync(page, pageSize, dateFrom, dateTo)
                            }
                        }
                        PSTransactionHistoryType.SALES -> {
                            runApiCall {
                                api.getPSTransactionsSaleAsync(page, pageSize, dateFrom, dateTo)
                            }
                        }
                        PSTransactionHistoryType.PAYMENTS -> {
                            runApiCall {
                                api.getPSTransactionsPaymentAsync(page, pageSize, dateFrom, dateTo)
                            }
                        }
                    }
                }
                else -> {
                    // A playerId of zero or below ignores filter.type and fetches all
                    // transactions. playerId is only tested, never sent to the api.
                    runApiCall {
                        api.getPSTransactionsAsync(page, pageSize, dateFrom, dateTo)
                    }
                }
            }
        }

    /*
     *   P  L  A  Y  E  R     F  U  N  C  T  I  O  N  S
     */
    override suspend fun getPlayerAllTransactions(
        filter: TransactionsFilter,
        playerId: Long,
        page: Int,
        pageSize: Int,
    ): ApiResult<TransactionsResponse> =
        with(filter.periodHolder) {
            val dateFrom = TRANSACTION_QUERY_FORMATTER.format(dateFrom)
            val dateTo = TRANSACTION_QUERY_FORMATTER.format(dateTo)
            when {
                playerId > 0 -> {
                    // As above, a new TransactionHistoryType needs its own branch here.
                    when (filter.type) {
                        TransactionHistoryType.ALL -> {
                            runApiCall {
                                api.getTransactionsAsync(page, pageSize, dateFrom, dateTo, "id")
                            }
                        }
                        TransactionHistoryType.CASH -> {
                            runApiCall {
                                api.getTransactionsCashAsync(page, pageSize, dateFrom, dateTo, "id")
                            }
                        }
                        TransactionHistoryType.POINTS -> {
                            runApiCall {
                                api.getTransactionsPointAsync(page, pageSize, dateFrom, dateTo, "id")
                            }
                        }
                    }
                }
                else -> {
                    // Same fallback as the paper path, for any playerId that is not positive.
                    runApiCall {
                        api.getTransactionsAsync(page, pageSize, dateFrom, dateTo, "id")
                    }
                }
            }
        }
}
