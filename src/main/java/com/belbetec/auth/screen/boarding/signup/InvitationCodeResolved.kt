/*
 * Accepts or rejects a resolved invitation code: agent roles must match the entered mobile number,
 * other roles pass, and the outcome is posted to invitationCodeState.
 */
package com.belbetec.auth.screen.boarding.signup

import com.belbetec.auth.api.model.InvitationCodeResponse
import com.belbetec.auth.screen.boarding.signup.SignUpFormViewModel.InvitationCodeViewState
import com.belbetec.common.api.model.isAgent
import com.belbetec.common.phone.onlyDigits

internal class InvitationCodeResolved(
    private val viewModel: SignUpFormViewModel
) {
    operator fun invoke(response: InvitationCodeResponse) {
        val validationCodePhoneNumber = response.phone?.onlyDigits() ?: ""
        if (response.role.isAgent()) {
            // A null entered number makes the right side null, so the comparison fails and the
            // code is reported invalid.
            if (validationCodePhoneNumber == viewModel.mobilePhoneNumber.value?.onlyDigits) {
                viewModel.userRole = response.role
                viewModel.invitationCodeState.postValue(
                    InvitationCodeViewState.CodeIsValid()
                )
            } else {
                viewModel.invitationCodeState.postValue(
                    InvitationCodeViewState.ValidationCodeIsInvalidError
                )
            }
        } else {
            // Non-agent roles skip the phone check and are stored as userRole.
            viewModel.userRole = response.role
            viewModel.invitationCodeState.postValue(InvitationCodeViewState.CodeIsValid())
        }
    }
}
