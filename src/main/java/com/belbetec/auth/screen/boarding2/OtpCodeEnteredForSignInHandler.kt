/*
 * Forwards an entered OTP code to the view model's sign-in handler.
 */
package com.belbetec.auth.screen.boarding2

private class OtpCodeEnteredForSignInHandler(
    private val viewModel: Boarding2ViewModel,
) : (String) -> Unit {
    override fun invoke(otpCode: String) = viewModel.onOTPCodeEnteredForSignIn(otpCode)
}
