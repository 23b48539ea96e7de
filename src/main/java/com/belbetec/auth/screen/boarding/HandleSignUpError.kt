/*
 * Picks the sign-in screen's next event after a failed sign-in call. Errors other than 403 return
 * to the welcome step, while a 403 requests an OTP for sign-up. Every branch clears isLoginLoading
 * by copying the current state value.
 */
package com.belbetec.auth.screen.boarding

import com.belbetec.auth.screen.boarding.BoardingViewModel.SignInViewState
import com.belbetec.common.api.ApiError
import com.belbetec.common.api.ApiResult
import com.belbetec.common.api.model.localizedError
import com.belbetec.design.mvibase.triggered

/** Starts sign-up proposition if the server does not recognize the number (403). */
internal suspend fun BoardingViewModel.handleSignUpError(
    onError: ApiError,
    phoneNumber: String,
) {
    // Any restCode other than 403 goes straight to Welcome without calling the API.
    if (onError.restCode != 403) _signInViewState.tryEmit(
        _signInViewState.value.copy(
            isLoginLoading = false,
            signInEvent = triggered(SignInViewState.SignInEvent.Welcome),
        )
    )
    else when (val result = apiRepository.requestOTP(phoneNumber)) {
        is ApiResult.Error -> {
            // On failure, errorEvent is also set and a localized message is built from the API
            // error.
            _signInViewState.tryEmit(
                _signInViewState.value.copy(
                    signInEvent = triggered(
                        SignInViewState.SignInEvent.Failed(
                            result.error.localizedError(stringsProvider.context)
                        )
                    ), isLoginLoading = false,
                    errorEvent = triggered,
                )
            )
        }
        else -> {
            // Any result that is not an Error counts as success and moves to OTP entry for
            // sign-up.
            _signInViewState.tryEmit(
                _signInViewState.value.copy(
                    signInEvent = triggered(SignInViewState.SignInEvent.OTPRequestedForSignUp),
                    isLoginLoading = false,
                )
            )
        }
    }
}
