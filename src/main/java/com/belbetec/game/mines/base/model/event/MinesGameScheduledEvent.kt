/*
 * Models an event announcing a scheduled mines game: a type string plus a payload holding the game
 * id, its bets, a start time and a current time.
 */
package com.belbetec.game.mines.base.model.event

import com.belbetec.game.mines.base.model.MinesUser
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal
import java.util.Date

@JsonClass(generateAdapter = true)
data class MinesGameScheduledEvent(
    val type: String,
    val payload: Payload
) {
    @JsonClass(generateAdapter = true)
    data class Payload(
        val gameId: String,
        val bets: List<Bet>,
        val startTime: Date,
        val now: Date
    ) {
        @JsonClass(generateAdapter = true)
        data class Bet(
            val id: String,
            val user: MinesUser?,
            val amount: BigDecimal,
            @Json(name = "m") val multiplier: BigDecimal?,
            val prize: BigDecimal?,
            val currency: String,
            val externalId: String?,
        )
    }
}
