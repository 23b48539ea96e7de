/*
 * Maps server error codes to localized string resources and turns an ApiError into display text.
 */
package com.belbetec.base.api.model

import android.content.Context
import com.belbetec.base.R

const val ERROR_LOGIN_OTP_INVALID = "error.login.otpInvalid"
const val ERROR_LOGIN_OTP_EXPIRED = "error.login.otpExpired"
const val ERROR_LOGIN_OTP_SUSPENDED = "error.login.otpSuspended"
const val ERROR_LOGIN_SUSPENDED = "error.login.suspended"


val errorCodes = mapOf(
    "error.login.invalidCredentials" to R.string.error_login_invalid_credentials,
    ERROR_LOGIN_OTP_INVALID to R.string.error_login_otp_invalid,
    ERROR_LOGIN_OTP_EXPIRED to R.string.error_login_otp_expired,
    ERROR_LOGIN_OTP_SUSPENDED to R.string.error_login_otp_suspended,
    ERROR_LOGIN_SUSPENDED to R.string.error_login_suspended,
    "error.login.blocked" to R.string.error_login_blocked,
)


/**
 * Falls back from the mapped string resource to errorMessage, then to the raw errorCode; for
 * example, an unmapped code with no message yields the code itself.
 */
fun ApiError.localizedError(context: Context) =
    errorCodes[errorCode]?.let {
        context.getString(it)
    }
        ?: errorMessage ?: errorCode
