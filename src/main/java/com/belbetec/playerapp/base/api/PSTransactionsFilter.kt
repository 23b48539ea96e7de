/*
 * Pairs a transaction type with a period to filter PS transaction history.
 */
package com.belbetec.playerapp.base.api

import com.belbetec.playerapp.base.api.period.PeriodHolder

data class PSTransactionsFilter(
    val type: PSTransactionHistoryType,
    val periodHolder: PeriodHolder
) {
    companion object {

        /**
         * The default filter covers all transaction types for today, created on first use.
         */
        val DEFAULT: PSTransactionsFilter by lazy { PSTransactionsFilter(
            PSTransactionHistoryType.ALL,
            PeriodHolder.TODAY)
        }
    }
}
