/*
 * Runs a Retrofit call and turns its response into an ApiResult, handling server errors, missing
 * endpoints, session loss and token refresh along the way. Subclasses wrap each request in
 * runApiCall, which reads the error body once and parses it with the Moshi ErrorResponse adapter.
 * On a 401 with an expired or invalid token, it refreshes the session through api, stores it in
 * sessionManager and repeats the call once. Whenever the session must end, onRefreshTokenExpired
 * gets a SignOutReason before an error is returned.
 */
package com.belbetec.base.api

import android.util.Log
import com.belbetec.base.R
import com.belbetec.base.api.model.ApiError
import com.belbetec.base.api.model.ErrorResponse
import com.belbetec.base.api.model.RefreshTokenRequest
import com.belbetec.base.api.model.errorMessage
import com.belbetec.base.session.SessionManager
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import java.net.UnknownHostException
import kotlin.coroutines.cancellation.CancellationException
import retrofit2.Response

/**
 * onRefreshTokenExpired is called with a reason on every path that ends the session, just before
 * runApiCall returns its error.
 */
abstract class ApiRepositoryBase(private val stringsProvider: StringsProvider,
                                 private val api: BelbeTecApi,
                                 private val sessionManager: SessionManager,
                                 moshi: Moshi,
                                 private val onRefreshTokenExpired: (SignOutReason) -> Unit) {
    /**
     * Built once per repository and reused for every parsed error body.
     */
    private val moshiApiErrorAdapter = moshi.adapter(ErrorResponse::class.java)

    @Suppress("RemoveExplicitTypeArguments")
    protected suspend fun <T>runApiCall(
        call: suspend () -> Response<T>): ApiResult<T> {
        return try {
            var response = call()

            // Every code from 500 up collapses into one error with code 500 and a localized
            // message, so a 503 is reported as 500.
            if (response.code() >= 500 ){
                //All server errors : 500, 501 etc
                return ApiResult.Error(ApiError(500, "error.internal", stringsProvider.getString(R.string.error_general_internal_server_error),null))
            }

            if(response.code() == 404){
                // A 404 returns a fixed message without reading the error body.
                return ApiResult.Error(ApiError(404, "error.notFound", "API not found", null))
            }

            // The error body is read once per response and kept, because both parse steps below use
            // it. A read failure gives null.
            var errorBody = try {
                response.errorBody()?.string()
            } catch (error: Exception) {
                null
            }

            // First handling scenario at there is pinTokenInvalid
            if(response.code() == 403){
                // Matches the raw body text case-insensitively, before any parsing.
                if(errorBody?.contains("pinTokenInvalid", true) == true){
                    return ApiResult.Error(ApiError(403, "pinTokenInvalid", "", null ))
                }
                val authToken = sessionManager.session.authToken
                val oTpAuthToken = sessionManager.session.otpAuthToken

                // Signs out only when both tokens are stored; otherwise the 403 falls through to
                // ordinary error parsing.
                if(authToken != null && oTpAuthToken != null) {
                    onRefreshTokenExpired.invoke(SignOutReason.CONNECTION_IS_UNAVAILABLE)
                    return ApiResult.Error(ApiError(403, "", "", null ))
                }
            }

            // Parse the error body of an unsuccessful response
            var error =
                if (!response.isSuccessful)
                    ApiError.parseError(
                        moshiApiErrorAdapter,
                        response.code(),
                        errorBody
                    )
                else null

            // A refresh is tried only for a 401 whose parsed error is an expired or invalid token,
            // and only when both refresh and auth tokens are stored; otherwise the checks below
            // handle it.
            if (response.code() == 401 && (error?.isAuthTokenExpiredError() == true || error?.isAuthTokenInvalidError() == true)) {
                val refreshToken = sessionManager.session.refreshToken
                val authToken = sessionManager.session.authToken
                if (refreshToken != null && authToken != null) {
                    // Failures while refreshing, other than cancellation, are only logged
                    try {
                        val refreshTokenResponse = api.refreshTokenAsync(
                                RefreshTokenRequest(authToken = authToken, refreshToken = refreshToken)
                            )

                        when {
                            refreshTokenResponse.isSuccessful -> {
                                val newSession = refreshTokenResponse.body()
                                if(newSession != null) {
                                    // The new session is stored before the original call is
                                    // repeated once; the retried response replaces the first, and
                                    // its error body is read again.
                                    sessionManager.refreshToken(newSession)

                                    response = call()
                                    errorBody = try {
                                        response.errorBody()?.string()
                                    } catch (bodyError: Exception) {
                                        null
                                    }
                                }
                            }
                            else -> {
                                // Any unsuccessful refresh response ends the session as expired.
                                onRefreshTokenExpired.invoke(SignOutReason.SESSION_IS_EXPIRED)
                                return ApiResult.Error(ApiError(401, "error.refreshTokenIsExpired", "Session is end.", null ))
                            }
                        }
                    } catch (refreshError: Throwable) {
                        // Cancellation is rethrown so the coroutine still stops.
                        if (refreshError is CancellationException) throw refreshError
                        Log.d("Token", refreshError.errorMessage())
                    }
                    // Clearing the first error skips the 401 checks below, so the outcome comes
                    // from the final branch. If the retry returns 200, the result is Success; if
                    // it returns 401 again, its body is parsed there. If the refresh threw or
                    // returned no body, the first response is parsed again.
                    error = null
                }
            }

            // The remaining 401 kinds each map to their own sign-out reason and return an error
            // with empty code and message.
            if (response.code() == 401 && error?.isUnauthorizedError() == true) {
                onRefreshTokenExpired.invoke(SignOutReason.SESSION_IS_EXPIRED)
                return ApiResult.Error(ApiError(401, "", "", null ))
            }

            if (response.code() == 401 && error?.isStaleSessionError() == true) {
                onRefreshTokenExpired.invoke(SignOutReason.SESSION_IS_STALE)
                return ApiResult.Error(ApiError(401, "", "", null ))
            }

            if (response.code() == 401 && error?.isUserBlockedError() == true) {
                onRefreshTokenExpired.invoke(SignOutReason.USER_IS_BLOCKED)
                return ApiResult.Error(ApiError(401, "", "", null ))
            }

            // Any other parsed error is returned as it is.
            if (error != null) { return ApiResult.Error(error) }

            if (response.isSuccessful) {
                val body = response.body()
                // A successful response with no body, such as a 204, gives Complete.
                if (body == null) ApiResult.Complete else ApiResult.Success(body)
            } else {
                ApiResult.Error(
                ApiError.parseError(
                    moshiApiErrorAdapter,
                    response.code(),
                    errorBody
                )
            ) }
        } catch (unknownHostException: UnknownHostException) {
            // A failed host lookup becomes code -1 with a localized no-connection message.
            ApiResult.Error(ApiError(-1, "error_no_connection", stringsProvider.getString(R.string.error_general_no_internet_connection), null))
        } catch (cancellation: CancellationException) {
            // This must come before the Throwable catch so cancellation is not wrapped as an
            // error.
            throw cancellation
        }  catch (error: Throwable) {
            // Every other failure is wrapped with its localized message under code -1.
            ApiResult.Error(ApiError(-1, "error_unhandled_exception", "Unhandled: ${error.localizedMessage}", null))
        }
    }
}
