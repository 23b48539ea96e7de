/*
 * Pairs each ticket verification error with its text key and an Android string resource to show
 * for it. Every key starts with error.betReceipt, and seven of the nine sit under
 * paymentUnauthorized, so a caller can match a received key against key and display title.
 */
package com.belbetec.playerapp.base.api.model.app

import androidx.annotation.StringRes
import com.belbetec.playerapp.base.R

/**
 * Keys are compared as plain strings, so each new entry needs a distinct key or a lookup by key
 * becomes ambiguous.
 */
enum class TicketVerificationERRORS(
        val key: String,
        @StringRes val title: Int
) {
    /**
     * The only key directly under error.betReceipt, outside both payment groups.
     */
    DRAW_ENDED(
            "error.betReceipt.drawEnded",
            R.string.ticket_verification_error_draw_ended
    ),
    DRAW_NOT_CLOSED(
            "error.betReceipt.paymentUnauthorized.drawNotClosed",
            R.string.ticket_verification_error_draw_not_closed
    ),
    RECEIPT_VOIDED(
            "error.betReceipt.paymentUnauthorized.receiptVoided",
            R.string.ticket_verification_error_receipt_voided
    ),
    RECEIPT_NOT_WINNING(
            "error.betReceipt.paymentUnauthorized.receiptNotWinning",
            R.string.ticket_verification_error_receipt_not_winning
    ),
    RECEIPT_NOT_FOUND(
            "error.betReceipt.paymentUnauthorized.receiptNotFound",
            R.string.ticket_verification_error_receipt_not_found
    ),
    RECEIPT_ISSUED_BY_ANOTHER_AGENT(
            "error.betReceipt.paymentUnauthorized.receiptIssuedByAnotherAgent",
            R.string.ticket_verification_error_receipt_issued_by_another_agent
    ),
    RECEIPT_PAID(
            "error.betReceipt.paymentUnauthorized.receiptPaid",
            R.string.ticket_verification_error_receipt_paid
    ),
    AMOUNT_GREATER_THAN_LIMIT(
            "error.betReceipt.paymentUnauthorized.amountGreaterThanLimit",
            R.string.ticket_verification_error_amount_greater_than_limit
    ),
    /**
     * The only key under paymentFailed rather than paymentUnauthorized.
     */
    BELBETEC_TRANSACTION_ERROR(
            "error.betReceipt.paymentFailed.belbetecTransactionError",
            R.string.ticket_verification_error_belbetec_transaction_error
    )
}
