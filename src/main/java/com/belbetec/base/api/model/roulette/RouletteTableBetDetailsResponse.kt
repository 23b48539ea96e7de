/*
 * Holds a placed bet's prize, amount and bet type; numbers may be null. @JsonClass requests a
 * Moshi adapter.
 */
package com.belbetec.base.api.model.roulette

import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class RouletteTableBetDetailsResponse(
  val prize: BigDecimal,
  val amount: BigDecimal,
  val betType: RouletteBetType,
  val numbers: Set<String>?
)
