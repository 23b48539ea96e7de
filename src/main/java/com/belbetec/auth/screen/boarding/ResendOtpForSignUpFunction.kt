/*
 * A no-argument callback that calls the same resendOtp method as the sign-in resend.
 */
package com.belbetec.auth.screen.boarding

internal class ResendOtpForSignUpFunction(
    private val viewModel: BoardingViewModel
): () -> Unit {
    override fun invoke() {
        viewModel.resendOtp()
    }
}
