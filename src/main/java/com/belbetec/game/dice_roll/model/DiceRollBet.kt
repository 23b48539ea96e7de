/*
 * Holds one user's dice-roll bet: who placed it, the wager, an optional prize, its currency and
 * the chosen die side.
 */
package com.belbetec.game.dice_roll.model

import com.belbetec.base.currency.CurrencyViewCurrency
import java.math.BigDecimal

data class DiceRollBet(
    val betId: String,
    val userId: Long,
    val userName: String,
    val avatarUrl: String?,
    val wager: BigDecimal,
    val prize: BigDecimal?,
    val currency: CurrencyViewCurrency,
    val diceRollSide: DiceRollSide
)
