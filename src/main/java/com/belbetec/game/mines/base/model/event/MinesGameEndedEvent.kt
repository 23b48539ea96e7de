/*
 * Models the mines game-ended event: a type string plus a payload carrying a game id, a multiplier
 * stored under JSON key m, and a result listing mines as strings.
 */
package com.belbetec.game.mines.base.model.event

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class MinesGameEndedEvent(
    val type: String,
    val payload: Payload
) {
    @JsonClass(generateAdapter = true)
    data class Payload(
        val gameId: String,
        @Json(name = "m")
        val multiplier: BigDecimal,
        val result: Result
    ) {
        @JsonClass(generateAdapter = true)
        data class Result(
            val mines: List<String>
        )
    }
}
