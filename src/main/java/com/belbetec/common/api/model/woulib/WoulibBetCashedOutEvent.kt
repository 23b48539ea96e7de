/*
 * Models the cashed-out event as a type string plus a nested payload; the JSON keys betId and m
 * map to id and multiplier, and every payload field is non-null.
 */
package com.belbetec.common.api.model.woulib

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class WoulibBetCashedOutEvent(
    val type: String,
    val payload: Payload
) {
  @JsonClass(generateAdapter = true)
  data class Payload(
      @Json(name = "betId") val id: String,
      val userId: Long,
      val amount: BigDecimal,
      val prize: BigDecimal,
      @Json(name = "m") val multiplier: BigDecimal,
      val currency: String
  )
}
