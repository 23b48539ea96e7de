/*
 * Describes one slot game result: its wager and nullable prize as BigDecimal amounts, its
 * currency, game type and creation date, its symbols, and a list of spin draws.
 */
package com.belbetec.game.slots.screen.model

import com.belbetec.base.currency.CurrencyViewCurrency
import com.belbetec.common.slots.SlotsGameType
import java.math.BigDecimal
import java.util.Date

data class SlotResult(
    val id: Long,
    val symbolsImageUrl: String,
    val gameType: SlotsGameType,
    val currency: CurrencyViewCurrency,
    val wager: BigDecimal,
    val prize: BigDecimal?,
    val created: Date,
    val symbols: List<SlotSymbol>,
    val draws: List<SlotResultSpin>,
)
