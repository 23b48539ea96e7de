/*
 * Represents a paper sale checkout outcome: either no result, or a result carrying its receipt
 * type.
 */
package com.belbetec.game.tirajbase.screen.main

import com.belbetec.papersale.base.PaperSaleReceiptType

sealed class PaperSaleCheckoutResult {
    data object NoResult : PaperSaleCheckoutResult()

    data class Result(val receiptType: PaperSaleReceiptType) : PaperSaleCheckoutResult()
}
