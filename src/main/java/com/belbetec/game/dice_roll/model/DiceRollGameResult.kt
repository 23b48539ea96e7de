/*
 * Holds one user's dice roll game record as read-only data: the player, the currency, total wager
 * and prize, the bets placed and the outcome.
 */
package com.belbetec.game.dice_roll.model

import com.belbetec.base.currency.CurrencyViewCurrency
import java.math.BigDecimal
import java.util.Date

data class DiceRollGameResult(
    val avatarUrl: String?,
    val userName: String,
    val gameId: Long,
    val userId: Long,
    val created: Date,
    val currency: CurrencyViewCurrency,
    val totalPrize: BigDecimal,
    val totalWager: BigDecimal,
    val bets: List<DiceRollBet>,
    val result: DiceRollResult
)
