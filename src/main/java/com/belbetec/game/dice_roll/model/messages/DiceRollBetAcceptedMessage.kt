/*
 * Models a bet-accepted message as a type plus a payload that wraps one Bet: its user, amount,
 * optional prize and currency, and details. Each of the three classes is marked for its own Moshi
 * adapter.
 */
package com.belbetec.game.dice_roll.model.messages

import com.belbetec.game.dice_roll.model.DiceRollBetDetails
import com.belbetec.game.dice_roll.model.DiceRollUser
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class DiceRollBetAcceptedMessage(
    val type: String,
    val payload: Payload
) {
    @JsonClass(generateAdapter = true)
    data class Payload(
        val bet: Bet
    )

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
