/*
 * Outcome of an API call: Success with data, Complete with no payload, or Error wrapping an
 * ApiError.
 */
package com.belbetec.common.api

sealed class ApiResult<out T> {
    object Complete : ApiResult<Nothing>()

    class Success<out T>(val data: T) : ApiResult<T>()

    class Error(val error: ApiError) : ApiResult<Nothing>() {
        override fun toString(): String = "ApiError(${error.errorCode} : ${error.errorMessage()})"
    }

}
