/*
 * Immutable player record with id, optional avatar, nickname, total wager, optional total prize
 * and a currency.
 */
package com.belbetec.game.dice_roll.model

import com.belbetec.base.currency.CurrencyViewCurrency
import java.math.BigDecimal

data class DiceRollPlayer(
    val userId: Long,
    val avatarUrl: String?,
    val nickName: String,
    val totalWager: BigDecimal,
    val totalPrize: BigDecimal?,
    val currency: CurrencyViewCurrency
)
