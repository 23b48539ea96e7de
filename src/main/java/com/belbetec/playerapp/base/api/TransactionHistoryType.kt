/*
 * Transaction history categories to filter by: all, cash or points.
 */
package com.belbetec.playerapp.base.api

enum class TransactionHistoryType {

    ALL,
    CASH,
    POINTS
}
