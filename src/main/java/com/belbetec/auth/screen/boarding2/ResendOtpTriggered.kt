/*
 * When an OTP resend is triggered, writes a copy of the sign-in state that stops loading and fires
 * a sign-up-available request with true.
 */
package com.belbetec.auth.screen.boarding2

import com.belbetec.design.mvibase.triggered

internal class ResendOtpTriggered(
    private val viewModel: Boarding2ViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel._signInViewState.tryEmit(
            viewModel._signInViewState.value.copy(
                isLoading = false,
                signUpViewAvailableRequest = triggered(true)
            )
        )
    }
}
