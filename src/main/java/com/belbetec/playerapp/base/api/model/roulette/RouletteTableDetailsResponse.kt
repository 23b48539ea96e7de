/*
 * Holds a winning number and its list of bets, and both fields are required when read from JSON.
 */
package com.belbetec.playerapp.base.api.model.roulette

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RouletteTableDetailsResponse(
        val winningNumber: String,
        val bets: List<RouletteTableBetDetailsResponse>
)
