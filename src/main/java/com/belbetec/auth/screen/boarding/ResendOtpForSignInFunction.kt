/*
 * A no-argument callback that asks the view model to resend the OTP.
 */
package com.belbetec.auth.screen.boarding

internal class ResendOtpForSignInFunction(
    private val viewModel: BoardingViewModel
): () -> Unit {
    override fun invoke() {
        viewModel.resendOtp()
    }
}
