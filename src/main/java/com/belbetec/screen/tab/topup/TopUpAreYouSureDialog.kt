/*
 * Holds the payment method that a confirmation dialog is about; unlike the selection action, the
 * method here cannot be null.
 */
package com.belbetec.screen.tab.topup

data class TopUpAreYouSureDialog(
        val paymentMethod: TopUpPaymentType
)
