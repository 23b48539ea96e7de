/*
 * Holds one side of a bet: the chosen side, its wager, a nullable multiplier and prize, and the
 * currency.
 */
package com.belbetec.game.dice_roll.model

import com.belbetec.base.currency.CurrencyViewCurrency
import java.math.BigDecimal

data class DiceRollBetSideDetails(
    val diceRollSide: DiceRollSide,
    val wager: BigDecimal,
    val multiplier: BigDecimal?,
    val prize: BigDecimal?,
    val currency: CurrencyViewCurrency,
)
