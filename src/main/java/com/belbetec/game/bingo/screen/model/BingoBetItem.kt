/*
 * Models the rows of a bingo bet list as one sealed type: a player's own bets, top-player entries
 * and date headers. MyBet and TopBet build the values their base bet-row classes need from their
 * Bet data when they are constructed.
 */
package com.belbetec.game.bingo.screen.model

import com.belbetec.base.bets.MyBetItem
import com.belbetec.base.bets.TopBetItem
import com.belbetec.base.currency.CurrencyViewCurrency
import com.belbetec.base.util.isZero
import com.belbetec.common.api.model.bingo.BingoNumber
import com.belbetec.common.util.generateId
import com.belbetec.playerapp.base.api.model.bingo.BingoBetDetailsUI
import java.math.BigDecimal
import java.util.Date

sealed interface BingoBetItem {
    /**
     * Passes summed totals up to MyBetItem: wagers come from every bet, and prizes only from bets
     * that have one. For example, wagers 1 and 2 with prizes null and 0 give a total wager of 3
     * and a total prize of null.
     */
    data class MyBet(
        val id: String = generateId(),
        val eventTime: Date?,
        val currency: CurrencyViewCurrency,
        val bets: List<Bet>,
        val numbers: List<BingoNumber>
    ) : MyBetItem(
            eventTime,
            // Total wager and total prize are reported as null when they sum to zero
            bets
                .map { it.wager }
                .fold(BigDecimal.valueOf(0), BigDecimal::add)
                .let { if (it.isZero()) null else it },
            bets
                .mapNotNull { it.prize }
                .fold(BigDecimal.valueOf(0), BigDecimal::add)
                .let { if (it.isZero()) null else it },
            currency
        ), BingoBetItem

    /**
     * Shows a single Bet, and passes that bet's wager, multiplier, prize and currency straight to
     * TopBetItem.
     */
    data class TopBet(
        val userId: Long,
        val userName: String,
        val avatarUrl: String?,
        val eventTime: Date?,
        val numbers: List<BingoNumber>,
        val bet: Bet
    ) : TopBetItem(
            eventTime,
            avatarUrl,
            userName,
            bet.wager,
            bet.multiplier, bet.prize, bet.currency
        ), BingoBetItem

    /**
     * Not a list row itself; MyBet holds these in a list, while TopBet holds exactly one.
     */
    data class Bet(
        val betId: String,
        val wager: BigDecimal,
        val multiplier: BigDecimal?,
        val prize: BigDecimal?,
        val currency: CurrencyViewCurrency,
        val card: BingoBetDetailsUI.BingoCard
    )

    data class GroupHeader(
        val date: Date
    ) : BingoBetItem
}
