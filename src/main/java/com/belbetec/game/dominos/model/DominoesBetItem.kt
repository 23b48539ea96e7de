/*
 * Models the rows of a dominoes bet history list: a date header row, one bet row that feeds the
 * shared top-bet view, and a grouped "my bet" row that holds several BetDetails entries. Bet and
 * MyBet forward their fields to the TopBetItem and MyBetItem base constructors, and MyBet first
 * sums its entries.
 */
package com.belbetec.game.dominos.model

import com.belbetec.base.bets.MyBetItem
import com.belbetec.base.bets.TopBetItem
import com.belbetec.base.currency.CurrencyViewCurrency
import com.belbetec.base.util.isZero
import com.belbetec.common.api.model.dominos.DominoesBetKey
import com.belbetec.common.util.generateId
import com.belbetec.playerapp.base.api.model.dominos.TileUIData
import java.math.BigDecimal
import java.time.LocalDate
import java.util.Date

sealed interface DominoesBetItem {

    /**
     * Carries only the date, so two headers for the same day are equal.
     */
    data class GroupHeader(val date: LocalDate) : DominoesBetItem

    data class Bet(
        val betId: String,
        val userName: String,
        val avatarUrl: String?,
        override val wager: BigDecimal,
        val odd: BigDecimal?,
        override val prize: BigDecimal?,
        val currency: CurrencyViewCurrency,
        val type: DominoesBetKey?,
        val eventTime: Date?,
        val tileUIData: TileUIData
    ) : DominoesBetItem, TopBetItem(
        eventTime,
        avatarUrl,
        userName,
        wager,
        odd,
        prize,
        currency
    )

    /**
     * Does not implement DominoesBetItem, so it is used only inside MyBet.bets and never as a row
     * of its own.
     */
    data class BetDetails(
        val betId: String,
        val wager: BigDecimal,
        val multiplier: BigDecimal?,
        val prize: BigDecimal?,
        val currency: CurrencyViewCurrency,
        val type: DominoesBetKey?
    )

    // Totals are null when they sum to zero.
    data class MyBet(
        val id: String = generateId(),
        val eventTime: Date?,
        val currency: CurrencyViewCurrency,
        val bets: List<BetDetails>,
        val tileUIData: TileUIData
    ) : DominoesBetItem, MyBetItem(
        eventTime,
        bets.sumOf { it.wager }.takeUnless { it.isZero() },
        bets.sumOf { it.prize ?: BigDecimal.ZERO }.takeUnless { it.isZero() },
        currency
    ) {

        // A null prize counts as zero, so prizes 4 and null give 4. An empty bets list sums to
        // zero and gives null.
        val totalPrize: BigDecimal? = bets.sumOf { it.prize ?: BigDecimal.ZERO }.takeUnless { it.isZero() }
        val totalWager: BigDecimal? = bets.sumOf { it.wager }.takeUnless { it.isZero() }
    }
}
