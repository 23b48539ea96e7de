/*
 * Sealed set of actions for the top-up payment-methods screen; because the hierarchy is sealed, a
 * when over it can be exhaustive, so adding a subclass makes every such when handle the new case.
 */
package com.belbetec.screen.tab.topup.methods

sealed class PaymentMethodsAction {

    data object CancelTopUp : PaymentMethodsAction()

    /**
     * The method is nullable, so this action can also carry no selection at all.
     */
    data class SetSelectedPaymentMethod(val paymentMethod: TopUpPaymentMethodUIItem?) :
        PaymentMethodsAction()

    /**
     * Amount stays raw text and phoneNumber is optional; each value travels with its payment type.
     */
    data class OnAmountChanged(
        val method: TopUpPaymentType,
        val phoneNumber: String?,
        val amount: String
    ) : PaymentMethodsAction()

    data class OnPinChanged(
        val method: TopUpPaymentType,
        val phoneNumber: String?,
        val pin: String
    ) : PaymentMethodsAction()

    data class ProceedToUssd(val ussd: String) : PaymentMethodsAction()

    data class ProceedToExternalApp(val paymentMethod: TopUpPaymentType) : PaymentMethodsAction()

    data object ProceedToTopUp : PaymentMethodsAction()

    data class OnAdditionalPaymentMethodSelected(val method: TopUpPaymentMethodUIItem) :
        PaymentMethodsAction()

    data object AddNewPaymentMethod : PaymentMethodsAction()

    /**
     * These four objects carry no data and differ only by type.
     */
    data object OnTopUpInExternalAppDialogShowEventConsumed : PaymentMethodsAction()

    data object OnTopUpAreYouSureDialogShowEventConsumed : PaymentMethodsAction()

    data object OnClearFormEventConsumed : PaymentMethodsAction()

    data object OnErrorConsumed : PaymentMethodsAction()
}
