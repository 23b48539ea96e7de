/*
 * Immutable values for a top-up confirmation dialog: payment type, two phone numbers and a USSD
 * string.
 */
package com.belbetec.screen.tab.topup.methods

data class TopUpAreYouSureDialog(
    val paymentMethod: TopUpPaymentType,
    val phoneNumber: String,
    val belbetecPhoneNumber: String,
    val ussd: String
)
