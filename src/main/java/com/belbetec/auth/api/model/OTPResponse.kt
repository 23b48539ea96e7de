/*
 * Holds a single one-time password string that is read from or written to JSON.
 */
package com.belbetec.auth.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OTPResponse(
  val rawOtp: String
)
