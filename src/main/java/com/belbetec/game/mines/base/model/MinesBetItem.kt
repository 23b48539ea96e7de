/*
 * Models the rows of a mines game's bet lists as a sealed hierarchy of date group headers, the
 * user's own bets and top bets. Each top bet wraps a Bet, which is the PlayerBet form used by the
 * winners component.
 */
package com.belbetec.game.mines.base.model

import com.belbetec.base.bets.MyBetItem
import com.belbetec.base.bets.TopBetItem
import com.belbetec.base.currency.CurrencyViewCurrency
import com.belbetec.common.util.generateId
import com.belbetec.design.mb.component.winners.PlayerBet
import java.math.BigDecimal
import java.util.Date

sealed interface MinesBetItem {

    /**
     * Bet implements only PlayerBet, not MinesBetItem, so a when over MinesBetItem never matches
     * it.
     */
    data class Bet(
        val betId: String,
        override val wager: BigDecimal,
        override val multiplier: BigDecimal?,
        override val prize: BigDecimal?,
        override val currency: CurrencyViewCurrency,
        val status: String,
        val userId: Long,
        val userName: String,
        override val avatarUrl: String?
    ) : PlayerBet {
        override val id: String
            get() = betId
    }

    data class GroupHeader(
        val date: Date,
    ) : MinesBetItem

    /**
     * Without an explicit id, each instance gets a fresh generateId() value, so two otherwise
     * identical rows compare unequal; copy keeps the id.
     */
    data class MyBet(
        val id: String = generateId(),
        val betId: String,
        val eventTime: Date?,
        override val wager: BigDecimal,
        val multiplier: BigDecimal?,
        override val prize: BigDecimal?,
        val currency: CurrencyViewCurrency,
        val status: String?,
        val userId: Long,
        val userName: String,
        val avatarUrl: String?,
        val refundAmount: BigDecimal?,
    ) : MyBetItem(
        eventTime = eventTime,
        wager = wager,
        prize = prize,
        currency = currency,
    ), MinesBetItem

    /**
     * The superclass gets the nested bet's wager, multiplier, prize and currency, while the
     * overridden wager, multiplier and prize return this row's own constructor values.
     */
    data class TopBet(
        val userId: Long,
        val userName: String,
        val avatarUrl: String?,
        val eventTime: Date?,
        val bet: Bet,
        val betId: String,
        override val wager: BigDecimal,
        override val multiplier: BigDecimal?,
        override val prize: BigDecimal?,
        val currency: CurrencyViewCurrency,
        val status: String,
        val externalId: String?
    ) : TopBetItem(
        eventTime = eventTime,
        avatarUrl = avatarUrl,
        userName = userName,
        wager = bet.wager,
        multiplier = bet.multiplier,
        prize = bet.prize,
        currency = bet.currency
    ), MinesBetItem
}
