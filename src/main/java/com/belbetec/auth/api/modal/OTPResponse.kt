/*
 * Models a JSON object that has one string field, rawOtp.
 */
package com.belbetec.auth.api.modal

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OTPResponse(
    val rawOtp: String
)
