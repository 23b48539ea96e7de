/*
 * Carries the old and new PIN for a PIN reset.
 */
package com.belbetec.base.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ResetPinRequest(
  val oldPin: String,
  val newPin: String
)
