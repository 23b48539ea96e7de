/*
 * Maps error codes returned by the API to localized string resources and picks the text to show
 * for an ApiError.
 */
package com.belbetec.common.api.model

import android.content.Context
import com.belbetec.common.R
import com.belbetec.common.api.ApiError

const val ERROR_LOGIN_OTP_INVALID = "error.login.otpInvalid"
const val ERROR_LOGIN_OTP_EXPIRED = "error.login.otpExpired"
const val ERROR_LOGIN_OTP_SUSPENDED = "error.login.otpSuspended"
const val ERROR_LOGIN_SUSPENDED = "error.login.suspended"
const val ERROR_SIGNUP_USER_EXISTS = "error.signup.userExists"

val errorCodes = mapOf(
    "error.login.invalidCredentials" to R.string.error_login_invalid_credentials,
    ERROR_LOGIN_OTP_INVALID to R.string.error_login_otp_invalid,
    ERROR_LOGIN_OTP_EXPIRED to R.string.error_login_otp_expired,
    ERROR_LOGIN_OTP_SUSPENDED to R.string.error_login_otp_suspended,
    ERROR_LOGIN_SUSPENDED to R.string.error_login_suspended,
    "error.login.blocked" to R.string.error_login_blocked,
    ERROR_SIGNUP_USER_EXISTS to R.string.error_signup_user_exists,
)

/**
 * Falls back in three steps: the mapped resource string if errorCode is a key of errorCodes, else
 * a non-null errorMessage, else the raw errorCode. For example, "error.login.blocked" yields the
 * blocked-login text, while an unmapped code with no message returns the code itself.
 */
fun ApiError.localizedError(context: Context): String =
    errorCodes[errorCode]?.let(context::getString) ?: errorMessage ?: errorCode
