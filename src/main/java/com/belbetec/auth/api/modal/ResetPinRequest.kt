/*
 * Request body holding the current PIN and its replacement PIN.
 */
package com.belbetec.auth.api.modal

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ResetPinRequest(
    val oldPin: String,
    val newPin: String
)
