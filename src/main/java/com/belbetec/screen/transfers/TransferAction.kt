/*
 * Defines the sealed set of user inputs for the transfer screen. Each action is either an
 * argument-free object or a data class carrying the edited value, so a when over it can be
 * exhaustive.
 */
package com.belbetec.screen.transfers

sealed class TransferAction {
    data object OnTransferClicked : TransferAction()
    data object OnOpenCountryPickerPressed : TransferAction()
    data object OnOpenCountryPickerEventConsumed : TransferAction()
    data class OnCountrySelected(val countryCode: String?) : TransferAction()
    data class OnAmountChanged(val amount: String) : TransferAction()
    data class OnPhoneNumberChanged(val phoneNumber: String) : TransferAction()
}
