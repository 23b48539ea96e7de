/*
 * Bundles one finished round's total wager and prize with its per-hand items, currency, id, game
 * type and creation time.
 */
package com.belbetec.game.poker.screen.model

import com.belbetec.base.currency.CurrencyViewCurrency
import com.belbetec.common.slots.SlotsGameType
import java.math.BigDecimal
import java.util.Date

data class PokerGameResult(
    val wager: BigDecimal,
    val prize: BigDecimal,
    val games: List<PokerGameItem>,
    val currency: CurrencyViewCurrency,
    val id: Long,
    val gameType: SlotsGameType,
    val created: Date
)
