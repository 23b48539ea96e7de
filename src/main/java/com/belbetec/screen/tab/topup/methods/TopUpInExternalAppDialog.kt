/*
 * Wraps the single payment type used by the external-app top-up dialog.
 */
package com.belbetec.screen.tab.topup.methods

data class TopUpInExternalAppDialog(
    val paymentMethod: TopUpPaymentType
)
