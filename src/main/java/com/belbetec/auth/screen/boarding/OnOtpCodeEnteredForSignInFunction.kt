/*
 * A single-string callback that forwards each entered sign-in OTP code to the view model.
 */
package com.belbetec.auth.screen.boarding

internal class OnOtpCodeEnteredForSignInFunction(
    private val viewModel: BoardingViewModel
): (String) -> Unit {
    override fun invoke(code: String) {
        viewModel.onOTPCodeEnteredForSignIn(code)
    }
}
