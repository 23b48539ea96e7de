/*
 * When an OTP resend completes, writes a copy of the view model's sign-in state that stops loading
 * and fires a sign-up-available request with true.
 */
package com.belbetec.auth.screen.boarding2

import com.belbetec.design.mvibase.triggered

internal class ResendOtpCompleted(
    private val viewModel: Boarding2ViewModel,
) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        // The copy starts from the current value, so only these two fields change.
        viewModel._signInViewState.tryEmit(
            viewModel._signInViewState.value.copy(
                isLoading = false,
                signUpViewAvailableRequest = triggered(true)
            )
        )
    }
}
