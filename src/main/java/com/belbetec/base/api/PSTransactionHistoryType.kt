/*
 * Names the three transaction history kinds a PSTransactionsFilter can select.
 */
package com.belbetec.base.api

enum class PSTransactionHistoryType {
    ALL,
    SALES,
    PAYMENTS,
}
