/*
 * Closed set of user intents for the withdrawal-methods screen, so a `when` over it can be
 * exhaustive; amounts travel as raw text beside their method.
 */
package com.belbetec.screen.withdrawal.screen

sealed class WithdrawalMethodsAction {
    data class SetCashAmount(val paymentMethod: WithdrawalPaymentMethod, val amount: String) :
        WithdrawalMethodsAction()

    data class ProceedToWithdrawal(val method: WithdrawalPaymentMethod, val amount: String) :
        WithdrawalMethodsAction()

    /**
     * The method is nullable, so this action can also carry no selection.
     */
    data class SetSelectedPaymentMethod(val paymentMethod: WithdrawalPaymentMethod?) :
        WithdrawalMethodsAction()

    data object AddNewPaymentAccount : WithdrawalMethodsAction()

    data object FinishFlow : WithdrawalMethodsAction()
}
