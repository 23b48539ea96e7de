/*
 * Pairs a transaction history type with a period; the lazily built DEFAULT uses ALL with
 * PeriodHolder.LAST_7_DAYS.
 */
package com.belbetec.playerapp.base.api

import com.belbetec.playerapp.base.api.period.PeriodHolder

data class TransactionsFilter(
    val type: TransactionHistoryType,
    val periodHolder: PeriodHolder
) {

    companion object {

        val DEFAULT by lazy {
            TransactionsFilter(
                type = TransactionHistoryType.ALL,
                periodHolder = PeriodHolder.LAST_7_DAYS
            )
        }
    }
}
