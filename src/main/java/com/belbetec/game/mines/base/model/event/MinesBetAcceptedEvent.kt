/*
 * Holds a bet-accepted event: a type string and a payload wrapping one Bet. The Bet's multiplier
 * uses the JSON key "m", and its user, multiplier, prize and externalId may be null.
 */
package com.belbetec.game.mines.base.model.event

import com.belbetec.game.mines.base.model.MinesUser
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class MinesBetAcceptedEvent(
	val type: String,
	val payload: Payload
) {

	@JsonClass(generateAdapter = true)
	data class Payload(
		val bet: Bet
	)

	@JsonClass(generateAdapter = true)
	data class Bet(
		val id: String,
		val user: MinesUser?,
		val amount: BigDecimal,
		@Json(name = "m")
		val multiplier: BigDecimal?,
		val prize: BigDecimal?,
		val currency: String,
		val externalId: String?
	)

}
