/*
 * Error body with a required code and optional message and details.
 */
package com.belbetec.common.api

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ErrorResponse(
    val code: String,
    val message: String?,
    val details: Details?,
)
