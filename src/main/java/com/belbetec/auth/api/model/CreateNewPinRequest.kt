/*
 * Carries the phone, the new PIN and the recovery PIN as JSON.
 */
package com.belbetec.auth.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreateNewPinRequest(
    val newPin: String,
    val phone: String,
    val recoveryPin: String,
)
