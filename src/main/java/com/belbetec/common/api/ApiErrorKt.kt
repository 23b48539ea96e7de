/*
 * Picks a display text: a non-blank ApiError message, else its code, else localizedMessage or a
 * fixed fallback.
 */
@file:JvmName("ApiErrorKt")

package com.belbetec.common.api

fun Throwable.errorMessage() = if (this is ApiError) {
    errorMessage.takeIf { !it.isNullOrBlank() } ?: errorCode
} else {
    localizedMessage ?: "Unknown error."
}
