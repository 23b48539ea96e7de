/*
 * Holds a player's own Hi-Lo bets as a top-level record with time, currency and the current and
 * previous card, plus a list of bets that each repeat those values alongside wager, status, bet id
 * and an optional type.
 */
package com.belbetec.playerapp.base.api.model.hilo

import com.belbetec.base.currency.CurrencyViewCurrency
import com.belbetec.common.api.model.hilo.HiLoBetKey
import com.belbetec.common.api.model.hilo.HiLoBetStatus
import com.belbetec.design.component.playingcard.PlayingCard
import java.math.BigDecimal
import java.util.Date

internal data class HiLoMyBet(
    val eventTime: Date?,
    val currency: CurrencyViewCurrency,
    val playingCard: PlayingCard?,
    val previousCard: PlayingCard?,
    val bets: List<Bet>
) {

    /**
     * eventTime defaults to null, so a Bet can be built without it; multiplier and prize are
     * nullable as well.
     */
    data class Bet(
        val eventTime: Date? = null,
        val wager: BigDecimal,
        val multiplier: BigDecimal?,
        val prize: BigDecimal?,
        val currency: CurrencyViewCurrency,
        val status: HiLoBetStatus,
        val type: HiLoBetKey?,
        val betId: String,
        val playingCard: PlayingCard?,
        val previousCard: PlayingCard?
    )
}
