/*
 * Calls the view model's OTP resend whenever this callback is invoked.
 */
package com.belbetec.auth.screen.boarding2

private class ResendOtpAction(
    private val viewModel: Boarding2ViewModel,
) : () -> Unit {
    override fun invoke() = viewModel.resendOtp()
}
