/*
 * Data classes for a dice-roll game-ended message: a type string and a payload carrying the game
 * id, the result symbols and per-bet results, each marked with @JsonClass so Moshi uses its own
 * adapter.
 */
package com.belbetec.game.dice_roll.model.messages

import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class DiceRollGameEndedMessage(
    val type: String,
    val payload: Payload
) {

    @JsonClass(generateAdapter = true)
    data class Payload(
        val gameId: String,
        val gameResult: GameResult,
        val bets: List<Bet>,
    )

    @JsonClass(generateAdapter = true)
    data class GameResult(
        val symbols: List<Symbol>
    )

    @JsonClass(generateAdapter = true)
    data class Symbol(
        val name: String,
    )

    /**
     * The prize is nullable, so a bet with no prize or with a JSON null prize still parses.
     */
    @JsonClass(generateAdapter = true)
    data class Bet(
        val betId: String,
        val prize: BigDecimal?,
    )
}
