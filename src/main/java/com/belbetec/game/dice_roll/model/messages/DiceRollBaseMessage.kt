package com.belbetec.game.dice_roll.model.messages

import com.squareup.moshi.JsonClass

/**
 * The part every dice roll STOMP message shares: its type, read first to choose the message's own
 * adapter.
 */
@JsonClass(generateAdapter = true)
data class DiceRollBaseMessage(val type: String)
