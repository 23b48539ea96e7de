/*
 * Pairs a history type with a period; the default filter is ALL over TODAY.
 */
package com.belbetec.base.api

import com.belbetec.base.api.period.PeriodHolder

data class PSTransactionsFilter(val type: PSTransactionHistoryType, val periodHolder: PeriodHolder) {
    companion object {
        /**
         * Built once, on first access, and shared afterwards.
         */
        val DEFAULT by lazy { PSTransactionsFilter(type = PSTransactionHistoryType.ALL, periodHolder = PeriodHolder.TODAY) }
    }
}
