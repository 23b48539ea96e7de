/*
 * Data holder with a type string and a nested Payload, both marked for Moshi JSON adapters. Only
 * externalId is nullable.
 */
package com.belbetec.common.api.model.bingo

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BingoBetRejectedEvent(
  val type: String,
  val payload: Payload
) {

  @JsonClass(generateAdapter = true)
  data class Payload(
    @Json(name = "reason") val reason: String,
    @Json(name = "externalId") val externalId: String?
  )
}
