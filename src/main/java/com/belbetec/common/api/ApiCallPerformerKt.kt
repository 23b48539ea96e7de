/*
 * Executes a Retrofit call on behalf of an ApiCallPerformer and turns the response into an
 * ApiResult, using the receiver's sessionManager, logOutHandler, stringsProvider, api and
 * moshiApiErrorAdapter. Server errors and 404 return at once. Otherwise the error body is read and
 * parsed, and a 401 with an expired or invalid token may refresh the session and run the call a
 * second time. The remaining 403 and 401 checks then run in a fixed order, and the first match
 * wins.
 */
package com.belbetec.common.api

import com.belbetec.common.R
import com.belbetec.common.api.model.RefreshTokenRequest
import java.net.UnknownHostException
import kotlin.coroutines.cancellation.CancellationException
import retrofit2.Response

/**
 * Runs call and maps every outcome except cancellation to an ApiResult without throwing. 401 and 403 responses may log
 * the user out as a side effect.
 */
suspend fun <T> ApiCallPerformer.runApiCall(call: suspend () -> Response<T>): ApiResult<T> {
    try {
        // This is a var because, after a token refresh, it is replaced by the result of running
        // the same call again.
        var response = call()

        // Every code from 500 upward is reported as 500 with a localized message, so a 503 also
        // comes back as 500. The body is not read in this case.
        if (response.code() >= 500) {
            return ApiResult.Error(
                ApiError(
                    500,
                    "error.internal",
                    stringsProvider.getString(R.string.error_general_internal_server_error),
                    null
                )
            )
        }

        if (response.code() == 404) {
            return ApiResult.Error(
                ApiError(
                    404,
                    "error.notFound",
                    "API not found",
                    null
                )
            )
        }

        var error: ApiError? = null
        // The raw error body is read once and kept, because the 403 substring checks need it and
        // the body cannot be reread later. A read failure leaves it null.
        var errorDetailsStr: String? = try {
            response.errorBody()?.string()
        } catch (e: Exception) {
            null
        }

        // Successful responses keep error null, so the 401 checks below only match failed
        // responses.
        if (!response.isSuccessful) {
            error = ApiError.parseError(moshiApiErrorAdapter, response.code(), errorDetailsStr)
        }

        // This comes before the refresh attempt, so a deleted user is logged out without any
        // refresh call.
        if (response.code() == 401 && error != null && error.isUserDeleted()) {
            logOutHandler.performLogOut(SignOutReason.USER_IS_DELETED)
            return ApiResult.Error(
                ApiError(
                    401,
                    "",
                    "",
                    null
                )
            )
        }

        // A refresh is attempted only when both the refresh token and the auth token are stored.
        // Otherwise control falls through to the later 401 checks.
        if (response.code() == 401 && error != null
            && (error.isAuthTokenExpiredError() || error.isAuthTokenInvalidError())
        ) {
            val refreshToken = sessionManager.getRefreshToken()
            val authToken = sessionManager.getAuthToken()
            if (refreshToken != null && authToken != null) {
                try {
                    val request = RefreshTokenRequest(authToken, refreshToken)
                    val resp = api.refreshTokenAsync(request)
                    if (resp.isSuccessful) {
                        // A successful refresh with a null body changes nothing, and the original
                        // 401 goes on to the checks below. The call is retried once only, so a
                        // second 401 is not refreshed again.
                        resp.body()?.let { loginResponse ->
                            sessionManager.refreshToken(loginResponse)
                            response = call()

                            errorDetailsStr = try {
                                response.errorBody()?.string()
                            } catch (e: Exception) {
                                null
                            }

                            // Resetting error to null after a successful retry lets the final when
                            // return the new body.
                            error = if (!response.isSuccessful) {
                                ApiError.parseError(
                                    moshiApiErrorAdapter,
                                    response.code(),
                                    errorDetailsStr
                                )
                            } else {
                                null
                            }
                        }
                    } else {
                        // A refresh that the server rejects ends the session instead of retrying.
                        logOutHandler.performLogOut(SignOutReason.SESSION_IS_EXPIRED)
                        return ApiResult.Error(
                            ApiError(
                                401,
                                "error.refreshTokenIsExpired",
                                "Session is end.",
                                null
                            )
                        )
                    }
                } catch (e: Throwable) {
                    // Cancellation is rethrown so the coroutine still stops. Any other failure
                    // keeps the original response and error.
                    if (e is CancellationException) throw e
                    // A failed refresh falls back to handling the original response
                }
            }
        }

        if (response.code() == 403) {
            // 403 cases are told apart by substrings in the raw body, not by the parsed error, and
            // pinTokenInvalid is checked first.
            if (errorDetailsStr?.contains("pinTokenInvalid", ignoreCase = true) == true) {
                return ApiResult.Error(
                    ApiError(
                        403,
                        "pinTokenInvalid",
                        "",
                        null
                    )
                )
            } else if (errorDetailsStr?.contains("error.forum.operationForbidden", ignoreCase = true) == true) {
                return ApiResult.Error(UserIsBlocked())
            } else {
                val authToken = sessionManager.getAuthToken()
                val otpAuthToken = sessionManager.getOtpAuthToken()
                // Logout happens only when both an auth token and an OTP token are stored.
                // Otherwise the 403 reaches the final when and returns its parsed error.
                if (authToken != null && otpAuthToken != null) {
                    logOutHandler.performLogOut(SignOutReason.CONNECTION_IS_UNAVAILABLE)
                    return ApiResult.Error(
                        ApiError(
                            403,
                            "",
                            "",
                            null
                        )
                    )
                }
            }
        }

        // After a retry, this check and the ones below test the retried response's error, not the
        // first one.
        if (response.code() == 401 && error != null && error.isUnauthorizedError()) {
            logOutHandler.performLogOut(SignOutReason.SESSION_IS_EXPIRED)
            return ApiResult.Error(
                ApiError(
                    401,
                    "",
                    "",
                    null
                )
            )
        }

        if (response.code() == 401 && error != null && error.isStaleSessionError()) {
            logOutHandler.performLogOut(SignOutReason.SESSION_IS_STALE)
            return ApiResult.Error(
                ApiError(
                    401,
                    "",
                    "",
                    null
                )
            )
        }

        if (response.code() == 401 && error != null && error.isUserBlockedError()) {
            logOutHandler.performLogOut(SignOutReason.USER_IS_BLOCKED)
            return ApiResult.Error(
                ApiError(
                    401,
                    "",
                    "",
                    null
                )
            )
        }

        return when {
            error != null -> ApiResult.Error(error)
            response.isSuccessful -> {
                val result = response.body()
                // A successful response with a null body, for example 204 No Content, yields
                // Complete rather than Success.
                if (result == null) ApiResult.Complete else ApiResult.Success(result)
            }
            else -> {
                ApiResult.Error(
                    ApiError.parseError(moshiApiErrorAdapter, response.code(), errorDetailsStr)
                )
            }
        }
    } catch (ex: UnknownHostException) {
        // A failed host lookup is reported as no connection with code -1.
        return ApiResult.Error(
            ApiError(
                -1,
                "error_no_connection",
                stringsProvider.getString(R.string.error_general_no_internet_connection),
                null
            )
        )
    } catch (ex: Throwable) {
        // All other throwables, including parse failures, become code -1 with the exception
        // message. Cancellation is the exception and is rethrown.
        if (ex is CancellationException) throw ex
        return ApiResult.Error(
            ApiError(
                -1,
                "error_unhandled_exception",
                "Unhandled: ${ex.localizedMessage}",
                null
            )
        )
    }
}
