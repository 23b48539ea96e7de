/*
 * When an OTP resend fails, writes a copy of the sign-in state that stops loading and fires a
 * sign-up-available request with false.
 */
package com.belbetec.auth.screen.boarding2

import com.belbetec.common.api.ApiError
import com.belbetec.design.mvibase.triggered

internal class ResendOtpFailed(
    private val viewModel: Boarding2ViewModel,
) : (ApiError) -> Unit {
    override fun invoke(apiError: ApiError) {
        // The error itself is not inspected, so every failure gives the same state.
        viewModel._signInViewState.tryEmit(
            viewModel._signInViewState.value.copy(
                isLoading = false,
                signUpViewAvailableRequest = triggered(false)
            )
        )
    }
}
