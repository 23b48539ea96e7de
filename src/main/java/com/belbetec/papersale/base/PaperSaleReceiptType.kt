/*
 * Distinguishes digital from paper receipts when a ReceiptManager is created.
 */
package com.belbetec.papersale.base

enum class PaperSaleReceiptType {
    DIGITAL,
    PAPER
}
