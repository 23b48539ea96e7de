/*
 * Holds a winning number and its bet details, both required when parsed.
 */
package com.belbetec.base.api.model.roulette

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RouletteTableDetailsResponse(
  val winningNumber: String,
  val bets: List<RouletteTableBetDetailsResponse>
)
