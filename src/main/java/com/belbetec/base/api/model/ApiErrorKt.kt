/*
 * Picks a display message: a non-blank ApiError message, otherwise its error code, otherwise
 * localizedMessage.
 */
@file:JvmName("ApiErrorKt")

package com.belbetec.base.api.model

import com.belbetec.base.orElse

fun Throwable.errorMessage(): String =
    if (this is ApiError) errorMessage.takeIf { !it.isNullOrBlank() } ?: errorCode
    else localizedMessage orElse "Unknown error."
