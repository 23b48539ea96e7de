/*
 * Immutable holder for what a bet sheet shows: id, labels, optional wager and prize totals in one
 * currency, current and previous playing cards, an optional bet key, and a list of rows whose type
 * T the caller picks.
 */
package com.belbetec.common.api.model.hilo

import com.belbetec.base.currency.CurrencyViewCurrency
import com.belbetec.design.component.playingcard.PlayingCard

import java.math.BigDecimal

data class BetBottomSheetUIDetails<T>(
    val id: Long,
    val avatarUrl: String?,
    val headerLabel: String,
    val createdLabel: String,
    val gameLabel: String,
    val totalPrize: BigDecimal?,
    val totalWager: BigDecimal?,
    val currency: CurrencyViewCurrency,
    val playingCard: PlayingCard?,
    val previousCard: PlayingCard?,
    val betKey: HiLoBetKey?,
    val items: List<T>
) {
    /**
     * Row shape with wager, prize and multiplier all nullable, so whatever renders it must handle
     * each value being missing.
     */
    data class Bet(
        val wager: BigDecimal?,
        val prize: BigDecimal?,
        val multiplier: BigDecimal?,
        val currency: CurrencyViewCurrency,
        val betKey: HiLoBetKey?
    )
}
