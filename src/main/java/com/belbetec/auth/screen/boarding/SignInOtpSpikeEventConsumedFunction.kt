/*
 * A no-argument callback that marks the sign-in OTP spike event as consumed.
 */
package com.belbetec.auth.screen.boarding

internal class SignInOtpSpikeEventConsumedFunction(
    private val viewModel: BoardingViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.onSignInOTPSpikeEventConsumed()
    }
}
