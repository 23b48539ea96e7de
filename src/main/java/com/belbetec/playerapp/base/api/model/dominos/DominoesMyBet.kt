/*
 * Models dominoes bets: the outer record groups individual bets under one event time, currency and
 * game result, and each nested Bet carries its own wager, status and result.
 */
package com.belbetec.playerapp.base.api.model.dominos

import com.belbetec.base.currency.CurrencyViewCurrency
import com.belbetec.common.api.model.dominos.DominoesBetKey
import com.belbetec.common.api.model.dominos.DominoesBetStatus
import java.math.BigDecimal
import java.util.Date

data class DominoesMyBet(
    val eventTime: Date?,
    val currency: CurrencyViewCurrency,
    val bets: List<Bet>,
    val result: GameResult,
) {
    /**
     * Only eventTime has a default here, so every other field must be supplied when building a
     * Bet.
     */
    data class Bet(
        val eventTime: Date? = null,
        val wager: BigDecimal,
        val multiplier: BigDecimal?,
        val prize: BigDecimal?,
        val currency: CurrencyViewCurrency,
        val status: DominoesBetStatus,
        val type: DominoesBetKey?,
        val betId: String,
        val result: GameResult,
    )
}
