package com.belbetec.game.dice_roll.model

import com.squareup.moshi.JsonClass

/**
 * The details of a dice roll bet: the symbol the bet is placed on.
 */
@JsonClass(generateAdapter = true)
data class DiceRollBetDetails(
    val symbol: String
)
