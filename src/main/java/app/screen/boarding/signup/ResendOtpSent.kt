/*
 * Marks an OTP resend as sent by posting a new Sent state, ignoring the Unit result.
 */
package app.screen.boarding.signup

import app.screen.boarding.signup.SignUpFormViewModel.OtpSentState.Sent

private fun SignUpFormViewModel.resendOtpSent(result: Unit) {
    _otpSentState.postValue(Sent())
}
