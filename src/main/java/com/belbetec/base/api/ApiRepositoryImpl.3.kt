package com.belbetec.base.api

import com.belbetec.base.TRANSACTION_QUERY_FORMATTER
import com.belbetec.base.api.model.LocationResponse
import com.belbetec.base.api.model.LotteryResultsResponse
import com.belbetec.base.api.model.PlayerExtendRequest
import com.belbetec.base.api.model.PlayerResponse
import com.belbetec.base.api.model.paper.PSTransactionsReport

/**
 * Each method passes one BelbeTecApi call through runApiCall and returns its ApiResult.
 */
class ApiRepositoryImpl(
    private val api: BelbeTecApi
) : ApiRepositoryBase(), ApiRepository {
    // ---- Player ----

    override suspend fun getAllPlayerAgents(): ApiResult<List<LocationResponse>> {
        return runApiCall { api.getPlayersAgentsAsync() }
    }

    override suspend fun extendPlayerToAgent(code: String): ApiResult<PlayerResponse> {
        return runApiCall {
            api.extendPlayerToAgentAsync(PlayerExtendRequest(code))
        }
    }

    // ---- Winning Numbers ----

    override suspend fun getWinningNumbersByLottery(
        lotteryId: Long,
        page: Int,
        pageSize: Int,
    ): ApiResult<LotteryResultsResponse> {
        return runApiCall { api.getLotteryHistoryAsync(lotteryId, page, pageSize) }
    }

    // ---- Transactions ----

    override suspend fun getPSAllTransactions(
        filter: PSTransactionsFilter,
        playerId: Long,
        page: Int,
        pageSize: Int,
    ): ApiResult<PSTransactionsReport> {
        // Both bounds are formatted once with the shared query formatter, so every endpoint below
        // gets the same string form.
        val dateFrom = TRANSACTION_QUERY_FORMATTER.format(filter.periodHolder.dateFrom)
        val dateTo = TRANSACTION_QUERY_FORMATTER.format(filter.periodHolder.dateTo)

        // playerId only picks the branch and is never sent to an endpoint. Zero and negative ids
        // fall to the else branch.
        return if (playerId > 0) {
            // A specific player: pick the endpoint by the selected transaction type.
            when (filter.type) {
                // This when is an expression with no else, so a new PSTransactionHistoryType will
                // not compile until it gets an endpoint here.
                PSTransactionHistoryType.ALL ->
                    runApiCall { api.getPSTransactionsAsync(page, pageSize, dateFrom, dateTo) }
                PSTransactionHistoryType.SALES ->
                    runApiCall { api.getPSTransactionsSaleAsync(page, pageSize, dateFrom, dateTo) }
                PSTransactionHistoryType.PAYMENTS ->
                    runApiCall { api.getPSTransactionsPaymentAsync(page, pageSize, dateFrom, dateTo) }
            }
        } else {
            // No specific player: always load all transactions, whatever the type.
            runApiCall { api.getPSTransactionsAsync(page, pageSize, dateFrom, dateTo) }
        }
    }

}
