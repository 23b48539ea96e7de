/*
 * Handles a validated invitation code. Agent codes must match the entered phone number, and codes
 * for other roles always pass. A passing code stops loading and raises a captcha-requested sign-in
 * event. A mismatch stops loading and shows the same code-not-active error used when validation
 * fails.
 */
package com.belbetec.auth.screen.boarding2

import com.belbetec.auth.R
import com.belbetec.auth.api.model.InvitationCodeResponse
import com.belbetec.common.api.model.isAgent
import com.belbetec.common.phone.onlyDigits
import com.belbetec.design.mvibase.triggered

internal class ValidateSignUpSuccess(
    private val viewModel: Boarding2ViewModel,
) : (InvitationCodeResponse) -> Unit {

    override fun invoke(code: InvitationCodeResponse) {
        // A code that carries no phone gives an empty string here instead of null.
        val phoneFromCode = code.phone?.onlyDigits().orEmpty()
        // Agent codes are only valid for the phone number they were issued to
        val success = if (code.role.isAgent) {
            // Both sides go through onlyDigits before the comparison. A code with no phone
            // therefore fails for any non-empty entered number.
            phoneFromCode == viewModel.phoneNumber.value.onlyDigits
        } else true
        // Only one of the two branches runs, so a single state update is emitted for each call.
        if (success) {
            viewModel._signInViewState.tryEmit(
                viewModel._signInViewState.value.copy(
                    isLoading = false,
                    signInEvent = triggered(Boarding2ViewModel.SignInViewState.SignInEvent.CaptchaRequested),
                )
            )
        } else {
            viewModel._signInViewState.tryEmit(
                viewModel._signInViewState.value.copy(
                    isLoading = false,
                    signUpError = viewModel.stringsProvider.getString(R.string.error_code_is_not_active),
                )
            )
        }
    }
}
