/*
 * Models a failed backend call as a throwable that carries the HTTP status, a server error code
 * string, an optional message and optional limit details. Instances come from parseError, which
 * decodes a raw error body with a supplied Moshi adapter. When the body is missing or unreadable,
 * parseError falls back to local codes instead. The predicates then classify an error by comparing
 * errorCode with fixed server codes, and some accept several codes so that one branch can handle
 * related server errors.
 */
package com.belbetec.common.api

import com.squareup.moshi.JsonAdapter
import java.io.IOException

/**
 * The message is also passed to Throwable, so message and localizedMessage are null when
 * errorMessage is null. restCode is the status given to parseError, or -1 from empty.
 */
open class ApiError(
    val restCode: Int,
    val errorCode: String,
    val errorMessage: String?,
    val errorDetails: Details?
) : Throwable(errorMessage) {
    fun isPinInvalidError(): Boolean =
        errorCode == "error.login.pinInvalid"

    val isThreadDeletedError: Boolean
        get() = errorCode == "error.forum.threadNotFound"
    /**
     * Matches both the bare and the prefixed code, so either server form counts as an invalid PIN
     * token.
     */
    fun isPinTokenInvalidError(): Boolean =
        errorCode == "pinTokenInvalid" || errorCode == "error.unauthorized.pinTokenInvalid"

    val isTransactionLimitViolation: Boolean
        get() = errorCode == "error.payment.transactionLimitViolation"

    /**
     * Exposes errorDetails only for a limit violation, so callers get null for any other code even
     * when details were sent.
     */
    val transactionLimitViolation: Details?
        get() = if (errorCode == "error.payment.transactionLimitViolation") errorDetails else null

    val isServiceUnavailable: Boolean
        get() = errorCode == "error.payment.serviceUnavailable"

    val isRecoveryPinInvalidError: Boolean
        get() = errorCode == "error.login.recoveryPinInvalid"

    fun isUserBlockedError(): Boolean =
        errorCode == "error.unauthorized.userBlocked"

    fun isAuthTokenExpiredError(): Boolean =
        errorCode == "error.unauthorized.tokenExpired"

    fun isAuthTokenInvalidError(): Boolean =
        errorCode == "error.unauthorized.tokenInvalid"

    fun isStaleSessionError(): Boolean =
        errorCode == "error.unauthorized.staleSession"

    val isUserAlreadyExistsException: Boolean
        get() = errorCode == "error..signup.userExists" || errorCode == "error.signup.userExists"

    val isRefreshTokenExpiredError: Boolean
        get() = errorCode == "error.refresh.tokenExpired"

    /**
     * Invalid and expired one-time codes are treated alike, so both lead to the same handling.
     */
    fun isWrongOTPError(): Boolean =
        errorCode == "error.login.otpInvalid" || errorCode == "error.login.otpExpired"

    fun isUnauthorizedError(): Boolean =
        errorCode == "error.unauthorized"

    val isPlayerNotFoundError: Boolean
        get() = errorCode == "error.payment.accountNotFound"

    val isTransferToYourselfIsNotAllow: Boolean
        get() = errorCode == "error.payment.transferToYourselfNotAllowed"

    val isNoActiveDrawError: Boolean
        get() = errorCode == "error.checkout.noActiveDraw"

    val isTransferToRoleNotAllowed: Boolean
        get() = errorCode == "error.payment.transferToRoleNotAllowed" || errorCode == "error.payment.transferNotSupported"

    val isTransferNotAllowedToOtherCountry: Boolean
        get() = errorCode == "error.payment.transferToDifferentCurrencyNotSupported"


    /**
     * True for an unknown code and also for a code issued to another phone, so all three server
     * codes share one branch.
     */
    val isInvitationCodeNotFound: Boolean
        get() = errorCode == "error.invitationCodeNotFound"
                || errorCode == "error.signup.invitationCodeNotFound"
                || errorCode == "error.signup.invitationCodeForAnotherPhone"


    val isInvitationCodeNotActive: Boolean
        get() = errorCode == "error.signup.invitationCodeNotActive"

    /**
     * Treats a timed-out receipt confirmation and a missing checkout alike, both as already-voided
     * tickets.
     */
    val isTicketsAlreadyVoidedError: Boolean
        get() = errorCode == "error.betReceipt.confirmationTimedOut" || errorCode == "error.checkout.notFound"

    val isNumberNotMonCash: Boolean
        get() = errorCode == "error.paymentWallet.moncashAccountNumberInvalid"

    val isNumberNotNatCash: Boolean
        get() = errorCode == "error.paymentWallet.natcashAccountNumberInvalid"

    val isMonCashAccountAlreadyInUse: Boolean
        get() = errorCode == "error.paymentWallet.moncashAccountNumberExists"

    val isNatCashAccountAlreadyInUse: Boolean
        get() = errorCode == "error.paymentWallet.natcashAccountNumberExists"

    fun isUserDeleted(): Boolean =
        errorCode == "error.unauthorized.userDeleted"


    override fun toString(): String {
        return "ApiError(restCode=$restCode, errorCode='$errorCode', errorMessage=$errorMessage, errorDetails=$errorDetails)"
    }

    companion object {
        /**
         * These codes are never sent by the server. The first two are public so other layers can
         * raise them, and the last two come only from parseError.
         */
        const val ERROR_UNHANDLED_EXCEPTION = "error_unhandled_exception"
        const val ERROR_NO_CONNECTION = "error_no_connection"
        private const val ERROR_INVALID_ERROR_FORMAT = "error_invalid_error_format"
        private const val ERROR_PARSING_ERROR = "error_parsing_error"

        fun parseError(
            jsonAdapter: JsonAdapter<ErrorResponse>,
            code: Int,
            errorBody: String?
        ): ApiError {
            // A null body cannot be decoded, so the result keeps the status but uses the local
            // invalid-format code.
            if (errorBody == null)
                return ApiError(
                    code,
                    ERROR_INVALID_ERROR_FORMAT,
                    "Invalid or empty error format",
                    null
                )

            try {
                // When the adapter yields null, control falls through to the generic parse-error
                // result at the end.
                val list = jsonAdapter.fromJson(errorBody)
                if (list != null) {
                    return ApiError(code, list.code, list.message, list.details)
                }
            } catch (e: IOException) {
                // IOException is caught first so read failures report their own message,
                // defaulting to Empty error. Any other throwable defaults to Bad request, and both
                // keep the HTTP status.
                return ApiError(code, ERROR_PARSING_ERROR, e.message ?: "Empty error", null)
            } catch (e: Throwable) {
                return ApiError(code, ERROR_PARSING_ERROR, e.message ?: "Bad request", null)
            }
            return ApiError(code, ERROR_PARSING_ERROR, "Invalid error format", null)
        }

        /**
         * Returns a new instance with status -1, code Unhandled, and no message or details.
         */
        fun empty() = ApiError(-1, "Unhandled", null, null)
    }
}
