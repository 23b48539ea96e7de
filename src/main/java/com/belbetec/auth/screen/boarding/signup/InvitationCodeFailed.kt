/*
 * Turns a failed invitation-code lookup into an error state posted to the view model's
 * invitationCodeState.
 */
package com.belbetec.auth.screen.boarding.signup

import com.belbetec.auth.screen.boarding.signup.SignUpFormViewModel.InvitationCodeViewState
import com.belbetec.common.api.ApiError

internal class InvitationCodeFailed(
    private val viewModel: SignUpFormViewModel
) {
    operator fun invoke(error: ApiError) {
        when {
            // Not-found is tested before not-active, so an error with both flags shows as invalid;
            // any other error travels inside the posted state.
            error.isInvitationCodeNotFound -> viewModel.invitationCodeState.postValue(
                InvitationCodeViewState.ValidationCodeIsInvalidError
            )
            error.isInvitationCodeNotActive -> viewModel.invitationCodeState.postValue(
                InvitationCodeViewState.ValidationCodeIsNotActiveError
            )
            else -> viewModel.invitationCodeState.postValue(
                InvitationCodeViewState.InvitationCodeCheckingFailed(error)
            )
        }
    }
}
