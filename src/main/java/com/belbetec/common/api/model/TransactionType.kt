/*
 * Lists transaction kinds as plain enum constants, with UNKNOWN declared first.
 */
package com.belbetec.common.api.model

enum class TransactionType {
    UNKNOWN,
    PROMOTION,
    ROYALTY,
    POINT_PURCHASE,
    POINT_TRANSFER,
    CURRENCY_CONVERSION,
    BET,
    WIN,
    WITHDRAW,
    BONUS,
    CASH_OUT,
    REFUND;
}
