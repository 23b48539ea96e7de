/*
 * Models an API outcome as data, as a bodiless completion, or as an ApiError. The two extension
 * functions dispatch each outcome to one of three callbacks, one plain and one suspending.
 */
package com.belbetec.base.api

import com.belbetec.base.api.model.ApiError

sealed class ApiResult<out T> {
    class Success<T>(val data: T) : ApiResult<T>()
    /**
     * Used for successful responses that carry no body.
     */
    object Complete : ApiResult<Nothing>()
    class Error(val error: ApiError) : ApiResult<Nothing>()
}

/**
 * Парсинг результата запроса
 */
inline fun <T> ApiResult<T>.parseResult(
    onSuccess: ((T) -> Unit),
    onComplete: (() -> Unit),
    onError: ((ApiError?) -> Unit)
) {
    // The when is exhaustive because the class is sealed; onError is always given a non-null
    // error.
    when (this) {
        is ApiResult.Success -> onSuccess(data)
        ApiResult.Complete -> onComplete()
        is ApiResult.Error -> onError(error)
    }
}

/**
 * Парсинг результата запроса
 */
suspend inline fun <T> ApiResult<T>.parseResultSuspended(
    crossinline onSuccess: suspend (T) -> Unit,
    crossinline onComplete: suspend () -> Unit,
    crossinline onError: suspend (ApiError?) -> Unit
) {
    // Same dispatch, but with suspending crossinline callbacks, so it must be called from a
    // coroutine.
    when (this) {
        is ApiResult.Success -> onSuccess(data)
        ApiResult.Complete -> onComplete()
        is ApiResult.Error -> onError(error)
    }
}
