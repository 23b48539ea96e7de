/*
 * A single-string callback that forwards each entered sign-up OTP code to
 * onOTPCodeEnteredForSignUp.
 */
package com.belbetec.auth.screen.boarding

internal class OnOtpCodeEnteredForSignUpFunction(
    private val viewModel: BoardingViewModel
): (String) -> Unit {
    override fun invoke(codeString: String) {
        viewModel.onOTPCodeEnteredForSignUp(codeString)
    }

}
