/*
 * Request body carrying a new PIN, a phone and a recovery PIN.
 */
package com.belbetec.base.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class CreateNewPinRequest(
    public val newPin: String,
    public val phone: String,
    public val recoveryPin: String,
)
