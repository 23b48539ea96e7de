/*
 * Models the entries of a crash-bet list, with MyBet, TopBet and GroupHeader implementing the
 * sealed CrashBetItem so a `when` over an entry must cover all three. Bet is nested here but
 * implements only PlayerBet, and TopBet wraps one. MyBet gets its id from generateId() unless one
 * is given, so two MyBets with equal data but generated ids are not equal. TopBet passes the
 * nested bet's wager, multiplier, prize and currency to the TopBetItem constructor, while its own
 * properties of those names come from its own parameters.
 */
package com.belbetec.game.woulib.manager.model

import com.belbetec.base.bets.MyBetItem
import com.belbetec.base.bets.TopBetItem
import com.belbetec.base.currency.CurrencyViewCurrency
import com.belbetec.common.api.model.woulib.WoulibBetStatus
import com.belbetec.common.util.generateId
import com.belbetec.design.mb.component.winners.PlayerBet
import com.belbetec.design.mb.component.winners.WoulibCupPlayerInfo
import java.math.BigDecimal
import java.util.Date

/**
 * Крашбеты выступают как три варианта сущностей в списке.
 */
sealed interface CrashBetItem {

    /**
     * Отдельная ставка пользователя.
     */
    data class MyBet(
        val id: String = generateId(),
        val gameId: String?,
        val betId: String,
        val eventTime: Date?,
        override val wager: BigDecimal,
        val multiplier: BigDecimal?,
        val crashedAtMultiplier: BigDecimal?,
        override val prize: BigDecimal?,
        val currency: CurrencyViewCurrency,
        val status: String?,
        val userId: Long,
        val userName: String,
        val avatarUrl: String?,
    ) : MyBetItem(
        eventTime = eventTime,
        wager = wager,
        prize = prize,
        currency = currency,
    ), CrashBetItem

    /**
     * Топ ставки, ну тоже сам понимаешь. Ставка пользователя, но для топа.
     */
    data class TopBet(
        val userId: Long,
        val userName: String,
        override val avatarUrl: String?,
        val eventTime: Date?,
        val bet: Bet,
        val betId: String,
        val gameId: String?,
        override val wager: BigDecimal,
        override val multiplier: BigDecimal?,
        override val prize: BigDecimal?,
        val currency: CurrencyViewCurrency,
        val status: WoulibBetStatus,
        val externalId: String?,
        override val id: String,
        override val place: Int,
        override val score: BigDecimal,
    ) : TopBetItem(
        eventTime = eventTime,
        avatarUrl = avatarUrl,
        userName = userName,
        wager = bet.wager,
        multiplier = bet.multiplier,
        prize = bet.prize,
        currency = bet.currency,
    ), CrashBetItem,
        WoulibCupPlayerInfo

    /**
     * Отдельная ставка.
     */
    data class Bet(
        val betId: String,
        override val wager: BigDecimal,
        override val multiplier: BigDecimal?,
        override val prize: BigDecimal?,
        override val currency: CurrencyViewCurrency,
        val status: WoulibBetStatus,
        val userId: Long,
        val userName: String,
        override val avatarUrl: String?,
        val place: Int?,
    ) : PlayerBet {
        /**
         * This is computed from betId on each read and declared in the body rather than the
         * constructor, so it is left out of equals, hashCode and copy. After copy(betId = "x"), id
         * also reads "x".
         */
        override val id: String
            get() = betId
    }

    /**
     * Просто заголовок, группирующий ставки по дате.
     */
    data class GroupHeader(val date: Date) : CrashBetItem
}
