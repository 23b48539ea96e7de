/*
 * JSON error body: a required code with optional message and details.
 */
package com.belbetec.base.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ErrorResponse(
    val code: String,
    val message: String?,
    val details: Details?,
)
