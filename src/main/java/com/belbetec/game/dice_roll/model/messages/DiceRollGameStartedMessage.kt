/*
 * Models the game-started message: a type string and a payload holding the game id, the bets
 * placed, a close time and the current time. Each bet carries a user, an amount and bet details,
 * while its prize and currency may be null.
 */
package com.belbetec.game.dice_roll.model.messages

import com.belbetec.game.dice_roll.model.DiceRollBetDetails
import com.belbetec.game.dice_roll.model.DiceRollUser
import com.squareup.moshi.JsonClass
import java.math.BigDecimal
import java.util.Date

@JsonClass(generateAdapter = true)
data class DiceRollGameStartedMessage(
    val type: String,
    val payload: Payload
) {
    @JsonClass(generateAdapter = true)
    data class Payload(
        val gameId: String,
        val bets: List<Bet>,
        val closeTime: Date,
        val now: Date
    ) {
        @JsonClass(generateAdapter = true)
        data class Bet(
            val betId: String,
            val user: DiceRollUser,
            val amount: BigDecimal,
            val prize: BigDecimal?,
            val currency: String?,
            val details: DiceRollBetDetails
        )
    }
}
