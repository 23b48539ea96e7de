/*
 * Turns an invitation-code response into the next sign-in view state, and every branch clears the
 * loading flag. Non-agent roles always go on to the captcha step. An agent goes on only when the
 * phone in the response, reduced to digits, equals the digits of the entered number; otherwise the
 * code is reported as not active.
 */
package com.belbetec.auth.screen.boarding

import com.belbetec.auth.R
import com.belbetec.auth.api.model.InvitationCodeResponse
import com.belbetec.common.api.model.isAgent
import com.belbetec.common.phone.onlyDigits
import com.belbetec.design.mvibase.triggered

internal fun BoardingViewModel.handleInvitationCodeResponse(response: InvitationCodeResponse) {
    // A null phone in the response becomes empty text, so for an agent it can match only an
    // entered number that is also empty.
    val responsePhone = response.phone?.onlyDigits() ?: ""
    if (response.role.isAgent()) {
        if (responsePhone == phoneNumber.value.onlyDigits) {
            _signInViewState.tryEmit(
                _signInViewState.value.copy(
                    isLoading = false,
                    signInEvent = triggered(BoardingViewModel.SignInViewState.SignInEvent.CaptchaRequested)
                )
            )
        } else {
            _signInViewState.tryEmit(
                _signInViewState.value.copy(
                    isLoading = false,
                    errorMessage = stringsProvider.getString(R.string.error_code_is_not_active)
                )
            )
        }
    } else {
        _signInViewState.tryEmit(
            _signInViewState.value.copy(
                isLoading = false,
                signInEvent = triggered(BoardingViewModel.SignInViewState.SignInEvent.CaptchaRequested)
            )
        )
    }
}
