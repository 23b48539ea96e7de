/*
 * Holds a rejected-bet message: a type string plus a Payload that carries the bet details and a
 * reason, all of them non-null.
 */
package com.belbetec.game.dice_roll.model.messages

import com.belbetec.game.dice_roll.model.DiceRollBetDetails
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DiceRollBetRejectedMessage(
    val type: String,
    val payload: Payload,
) {
    @JsonClass(generateAdapter = true)
    data class Payload(
        val details: DiceRollBetDetails,
        @Json(name = "reason")
        val reason: String,
    )
}
