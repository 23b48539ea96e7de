/*
 * Selects which kind of transactions a history query covers.
 */
package com.belbetec.base.api

enum class TransactionHistoryType { ALL, CASH, POINTS }
