/*
 * Tells the view model that the sign-in OTP spike event was consumed.
 */
package com.belbetec.auth.screen.boarding2

private class SignInOtpSpikeEventConsumedAction(
    private val viewModel: Boarding2ViewModel,
) : () -> Unit {
    override fun invoke() = viewModel.onSignInOTPSpikeEventConsumed()
}
