/*
 * Request naming a recovery contact type and a phone number.
 */
package com.belbetec.auth.api.modal

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ForgotPinRequest(
  val contactType: PinRecoveryContactResponse.Type,
  val phone: String
)
