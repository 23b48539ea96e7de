/*
 * Carries a payment type and optional phone number, the same fields as the key, for the method
 * lists.
 */
package com.belbetec.screen.tab.topup.methods

data class TopUpPaymentMethodUIItem(
    val paymentType: TopUpPaymentType,
    val phoneNumber: String?
)
