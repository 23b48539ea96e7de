/*
 * Carries a bet request: an amount as BigDecimal and a symbol string.
 */
package com.belbetec.game.dice_roll.model.messages

import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class DiceRollPlaceABetMessage(

  val amount: BigDecimal,

  val symbol: String

)
