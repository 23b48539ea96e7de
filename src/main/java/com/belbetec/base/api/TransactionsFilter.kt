/*
 * Combines a transaction type with a period to filter transaction history.
 */
package com.belbetec.base.api

import com.belbetec.base.api.period.PeriodHolder

data class TransactionsFilter(
    val type: TransactionHistoryType,
    val periodHolder: PeriodHolder,
) {
    companion object {
        /**
         * Built once on first access; it covers all types over the last 7 days.
         */
        val DEFAULT by lazy {
            TransactionsFilter(
                TransactionHistoryType.ALL,
                PeriodHolder.LAST_7_DAYS
            )
        }
    }
}
