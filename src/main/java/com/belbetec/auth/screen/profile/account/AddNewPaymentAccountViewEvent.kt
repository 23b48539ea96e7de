/*
 * Defines the user actions the add-account screen sends to AddAccountViewModel.onAction, where
 * each one has its own branch.
 */
package com.belbetec.auth.screen.profile.account

import com.belbetec.auth.screen.profile.ProfileItemAccountType

sealed class AddNewPaymentAccountViewEvent {
    data object OnSaveClicked : AddNewPaymentAccountViewEvent()
    data class OnPhoneNumberChanged(val phoneNumber: String) : AddNewPaymentAccountViewEvent()
    data class OnPaymentMethodSelected(
        val paymentMethod: ProfileItemAccountType?
    ) : AddNewPaymentAccountViewEvent()

    data object ExitWithoutSaving : AddNewPaymentAccountViewEvent()

}
