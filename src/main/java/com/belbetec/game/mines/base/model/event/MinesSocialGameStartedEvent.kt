/*
 * Models a game-started event read from JSON with Moshi: a type string plus a payload with the
 * game id, the opened cells, the bets and the current step. The wire keys "m" and "nextM" map to
 * the multiplier fields. Nullable fields such as a bet's user, multiplier and prize can hold null.
 */
package com.belbetec.game.mines.base.model.event

import com.belbetec.game.mines.base.model.MinesUser
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal
import java.util.Date

@JsonClass(generateAdapter = true)
data class MinesSocialGameStartedEvent(
    val type: String,
    val payload: Payload
) {
    @JsonClass(generateAdapter = true)
    data class Payload(
        val gameId: String,
        val openedCells: List<String>,

        val bets: List<Bet>,

        val step: Step,
        val now: Date
    ) {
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

        @JsonClass(generateAdapter = true)
        data class Step(
            val closeTime: Date,
            @Json(name = "m")
            val multiplier: BigDecimal,
            @Json(name = "nextM")
            val multiplierNext: BigDecimal,
            val number: Int,
            val mineRisk: BigDecimal?,
            val selectedCell: String?
        )
    }
}
