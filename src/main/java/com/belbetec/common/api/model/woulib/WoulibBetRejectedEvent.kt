/*
 * Models a rejected-bet event as a type plus a payload whose reason is required and whose
 * externalId may be null.
 */
package com.belbetec.common.api.model.woulib

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WoulibBetRejectedEvent(
    val type: String,
    val payload: Payload
) {
  @JsonClass(generateAdapter = true)
  data class Payload(
      val reason: String,
      @Json(name = "externalId") val externalId: String?
  )
}
