/*
 * Closed set of actions for choosing a top-up payment method, proceeding, cancelling, or
 * acknowledging that the confirmation dialog event was handled.
 */
package com.belbetec.screen.tab.topup

sealed class PaymentMethodsAction {
    data object ProceedToTopUp : PaymentMethodsAction()
    data object CancelTopUp : PaymentMethodsAction()
    /**
     * The selected method is nullable.
     */
    data class SetSelectedPaymentMethod(val paymentMethod: TopUpPaymentType?) :
        PaymentMethodsAction()

    data object OnAreYouSureDialogShowEventConsumed : PaymentMethodsAction()
}
