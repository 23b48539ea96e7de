package com.belbetec.base.api

import com.belbetec.base.api.model.ApiError

/**
 * Complete is a success with a null body. Error wraps an ApiError.
 */
sealed class ApiResult<out T> {
    class Success<T>(val data: T) : ApiResult<T>()
    object Complete : ApiResult<Nothing>()
    class Error(val error: ApiError) : ApiResult<Nothing>()
}
