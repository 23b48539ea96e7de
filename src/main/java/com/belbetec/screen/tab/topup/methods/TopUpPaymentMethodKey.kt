/*
 * Pairs a payment type with an optional phone number; data-class equality compares both fields.
 */
package com.belbetec.screen.tab.topup.methods

data class TopUpPaymentMethodKey(
    val paymentType: TopUpPaymentType,
    val phoneNumber: String?
)
