/*
 * Request body holding the current PIN and its replacement.
 */
package com.belbetec.auth.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ResetPinRequest(
    val oldPin: String,
    val newPin: String,
)
