/*
 * Posts a new Sent state to the OTP sent state, taking no result argument.
 */
package app.screen.boarding.signup

import app.screen.boarding.signup.SignUpFormViewModel.OtpSentState.Sent

private fun SignUpFormViewModel.resendOtpSentNoArgument() {
    _otpSentState.postValue(Sent())
}
