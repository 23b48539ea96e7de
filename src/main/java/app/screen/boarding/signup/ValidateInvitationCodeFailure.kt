/*
 * Maps a failed invitation code check onto a view state: not-found and not-active errors get their
 * own states, and any other error is wrapped in a generic checking-failed state.
 */
package app.screen.boarding.signup

import app.screen.boarding.signup.SignUpFormViewModel.InvitationCodeViewState.InvitationCodeCheckingFailed
import app.screen.boarding.signup.SignUpFormViewModel.InvitationCodeViewState.ValidationCodeIsInvalidError
import app.screen.boarding.signup.SignUpFormViewModel.InvitationCodeViewState.ValidationCodeIsNotActiveError
import com.belbetec.common.api.ApiError

private fun SignUpFormViewModel.validateInvitationCodeFailure(error: ApiError) {
    // Branches are tried in order, so an error flagged both not found and not active is shown as
    // invalid.
    when {
        error.isInvitationCodeNotFound -> {
            invitationCodeState.postValue(ValidationCodeIsInvalidError)
        }
        error.isInvitationCodeNotActive -> {
            invitationCodeState.postValue(ValidationCodeIsNotActiveError)
        }
        else -> {
            invitationCodeState.postValue(InvitationCodeCheckingFailed(error))
        }
    }
}
