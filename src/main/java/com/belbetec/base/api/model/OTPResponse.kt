/*
 * Holds a raw OTP string, with a JSON adapter generated by Moshi.
 */
package com.belbetec.base.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OTPResponse(
  val rawOtp: String
)
