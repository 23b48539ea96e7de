/*
 * Closed set of three singleton actions, so a when over them can be exhaustive without an else
 * branch.
 */
package com.belbetec.screen.withdrawal.code

sealed class WithdrawCodeAction {
    data object Retry : WithdrawCodeAction()
    data object OnOKClicked : WithdrawCodeAction()
    data object OnBackClicked : WithdrawCodeAction()
}
