/*
 * Routes an ApiResult to exactly one of three callbacks chosen by its subtype, passing Success
 * data or the wrapped ApiError. The call returns nothing.
 */
@file:JvmName("ApiResultKt")

package com.belbetec.common.api

inline fun <reified T> ApiResult<T>.parseResult(
    onSuccess: (T) -> Unit,
    onComplete: () -> Unit,
    onError: (ApiError) -> Unit,
) {
    when (this) {
        is ApiResult.Success -> onSuccess(data)
        ApiResult.Complete -> onComplete.invoke()
        is ApiResult.Error -> onError(error)
    }
}

/**
 * Same routing, but the callbacks may suspend, so it must be called from a coroutine.
 */
suspend inline fun <reified T> ApiResult<T>.parseResultSuspended(
    onSuccess: suspend (T) -> Unit,
    onComplete: suspend () -> Unit,
    onError: suspend (ApiError) -> Unit,
) {
    when (this) {
        is ApiResult.Success -> onSuccess(data)
        ApiResult.Complete -> onComplete.invoke()
        is ApiResult.Error -> onError(error)
    }
}
