/*
 * Marks an OTP resend as failed by posting a new Failed state; the error's details are not passed
 * on.
 */
package app.screen.boarding.signup

import app.screen.boarding.signup.SignUpFormViewModel.OtpSentState.Failed
import com.belbetec.common.api.ApiError

private fun SignUpFormViewModel.resendOtpFailure(error: ApiError) {
    _otpSentState.postValue(Failed())
}
