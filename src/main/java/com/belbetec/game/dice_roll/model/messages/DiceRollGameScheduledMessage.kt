/*
 * Models a scheduled-game message: a type string plus a payload naming the game id and its start
 * Date.
 */
package com.belbetec.game.dice_roll.model.messages

import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class DiceRollGameScheduledMessage(
  val type: String,
  val payload: Payload
) {
  @JsonClass(generateAdapter = true)
  data class Payload(
    val gameId: String,
    val startTime: Date
  )
}
