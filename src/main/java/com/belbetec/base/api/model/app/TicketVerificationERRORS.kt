/*
 * Maps dotted bet-receipt error codes to string resource IDs for their titles. Most codes sit
 * under paymentUnauthorized, one sits under paymentFailed, and DRAW_ENDED sits directly under
 * betReceipt. Finding an entry for a code means comparing the whole key string.
 */
package com.belbetec.base.api.model.app

import com.belbetec.base.R

/**
 * key is the dotted error code, and title is the string resource ID shown for it.
 */
enum class TicketVerificationERRORS(
    val key: String,
    val title: Int
) {
    /**
     * This key has no paymentUnauthorized segment, so matching on that prefix would miss it.
     */
    DRAW_ENDED(
        key = "error.betReceipt.drawEnded",
        title = R.string.ticket_verification_error_draw_ended
    ),
    DRAW_NOT_CLOSED(
        key = "error.betReceipt.paymentUnauthorized.drawNotClosed",
        title = R.string.ticket_verification_error_draw_not_closed
    ),
    RECEIPT_VOIDED(
        key = "error.betReceipt.paymentUnauthorized.receiptVoided",
        title = R.string.ticket_verification_error_receipt_voided
    ),
    RECEIPT_NOT_WINNING(
        key = "error.betReceipt.paymentUnauthorized.receiptNotWinning",
        title = R.string.ticket_verification_error_receipt_not_winning
    ),
    RECEIPT_NOT_FOUND(
        key = "error.betReceipt.paymentUnauthorized.receiptNotFound",
        title = R.string.ticket_verification_error_receipt_not_found
    ),
    RECEIPT_ISSUED_BY_ANOTHER_AGENT(
        key = "error.betReceipt.paymentUnauthorized.receiptIssuedByAnotherAgent",
        title = R.string.ticket_verification_error_receipt_issued_by_another_agent
    ),
    RECEIPT_PAID(
        key = "error.betReceipt.paymentUnauthorized.receiptPaid",
        title = R.string.ticket_verification_error_receipt_paid
    ),
    AMOUNT_GREATER_THAN_LIMIT(
        key = "error.betReceipt.paymentUnauthorized.amountGreaterThanLimit",
        title = R.string.ticket_verification_error_amount_greater_than_limit
    ),
    /**
     * This is the only entry under paymentFailed rather than paymentUnauthorized.
     */
    BELBETEC_TRANSACTION_ERROR(
        key = "error.betReceipt.paymentFailed.belbetecTransactionError",
        title = R.string.ticket_verification_error_belbetec_transaction_error
    )
}
