/*
 * Represents a failed API call as a Throwable carrying the HTTP status, a server error code, an
 * optional message and optional details. The message is also passed to Throwable. The companion's
 * parseError turns a raw error body into an ApiError and falls back to local codes when the body
 * is absent or cannot be parsed. empty() builds a placeholder with status -1. The instance
 * properties classify the error by comparing errorCode against fixed server codes and are computed
 * once at construction.
 */
package com.belbetec.base.api.model

import com.squareup.moshi.JsonAdapter
import java.io.IOException

open class ApiError(
    val restCode: Int,
    val errorCode: String,
    val errorMessage: String?,
    val errorDetails: Details?
) : Throwable(errorMessage) {
    companion object {

        const val ERROR_UNHANDLED_EXCEPTION = "error_unhandled_exception"
        const val ERROR_NO_CONNECTION = "error_no_connection"

        private const val ERROR_INVALID_ERROR_FORMAT = "error_invalid_error_format"
        private const val ERROR_PARSING_ERROR = "error_parsing_error"

        /**
         * The HTTP code is kept in every branch. A null body gives ERROR_INVALID_ERROR_FORMAT. A
         * body the adapter decodes to null gives ERROR_PARSING_ERROR, and so does any thrown
         * exception, using its message or a fallback text.
         */
        fun parseError(jsonAdapter: JsonAdapter<ErrorResponse>, code: Int, errorBody: String?): ApiError =
            if (errorBody == null) {
                ApiError(code, ERROR_INVALID_ERROR_FORMAT, "Invalid or empty error format", null)
            } else try {
                jsonAdapter.fromJson(errorBody)?.let {
                    ApiError(code, it.code, it.message, it.details)
                } ?: ApiError(
                    code, ERROR_PARSING_ERROR, "Invalid error format",
                    null
                )
            } catch (error: IOException) {
                // IOException and other Throwables produce the same code and differ only in their
                // fallback text, "Empty error" versus "Bad request".
                ApiError(code, ERROR_PARSING_ERROR, error.message ?: "Empty error", null)
            } catch (error: Throwable) {
                ApiError(code, ERROR_PARSING_ERROR, error.message ?: "Bad request", null)
            }

        fun empty() = ApiError(-1, "Unhandled", null, null)
    }

    /**
     * Each flag below is a val evaluated once from errorCode and is true only on an exact,
     * case-sensitive match.
     */
    val isPinInvalidError = errorCode == "error.login.pinInvalid"

    val isPinTokenInvalidError =
        errorCode == "pinTokenInvalid" || errorCode == "error.unauthorized.pinTokenInvalid"

    /**
     * This is not a Boolean. It returns the error details when the code is a transaction limit
     * violation and null otherwise, so a non-null result is both the check and the payload.
     */
    val isTransactionLimitViolation =
        if (errorCode == "error.payment.transactionLimitViolation") errorDetails else null

    val isServiceUnavailable = errorCode == "error.payment.serviceUnavailable"

    val isRecoveryPinInvalidError = errorCode == "error.login.recoveryPinInvalid"

    val isUserBlockedError = errorCode == "error.unauthorized.userBlocked"

    val isAuthTokenExpiredError = errorCode == "error.unauthorized.tokenExpired"

    val isAuthTokenInvalidError = errorCode == "error.unauthorized.tokenInvalid"

    val isStaleSessionError = errorCode == "error.unauthorized.staleSession"

    val isUserAlreadyExistsException =
        errorCode == "error..signup.userExists" || errorCode == "error.signup.userExists"

    val isRefreshTokenExpiredError = errorCode == "error.refresh.tokenExpired"

    val isWrongOTPError = errorCode == "error.login.otpInvalid" || errorCode == "error.login.otpExpired"

    val isUnauthorizedError = errorCode == "error.unauthorized"

    val isPlayerNotFoundError = errorCode == "error.payment.accountNotFound"

    val isNoActiveDrawError = errorCode == "error.checkout.noActiveDraw"

    /**
     * Two server codes are treated as the same refusal, so callers react identically to either.
     */
    val isTransferToRoleNotAllowed =
        errorCode == "error.payment.transferToRoleNotAllowed" || errorCode == "error.payment.transferNotSupported"

    /**
     * Any of three codes counts as an invitation code not found, including a code issued for
     * another phone.
     */
    val isInvitationCodeNotFound = errorCode == "error.invitationCodeNotFound" ||
            errorCode == "error.signup.invitationCodeNotFound" ||
            errorCode == "error.signup.invitationCodeForAnotherPhone"

    val isInvitationCodeNotActive = errorCode == "error.signup.invitationCodeNotActive"

    val unhandledError = errorCode == "Unhandled error."

    val isTicketsAlreadyVoidedError = errorCode == "error.betReceipt.confirmationTimedOut" ||
            errorCode == "error.checkout.notFound"
}
