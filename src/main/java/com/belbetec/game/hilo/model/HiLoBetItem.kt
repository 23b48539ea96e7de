/*
 * Models the rows of the Hi-Lo bet lists as one sealed type: a single bet that feeds TopBetItem, a
 * date header, and a per-round summary that feeds MyBetItem. Bet passes its display fields to the
 * TopBetItem constructor. MyBet computes its wager and prize from its nested bet list twice, once
 * for the MyBetItem constructor and once for its own totals, using the same formula so both views
 * match.
 */
package com.belbetec.game.hilo.model

import com.belbetec.base.bets.MyBetItem
import com.belbetec.base.bets.TopBetItem
import com.belbetec.base.currency.CurrencyViewCurrency
import com.belbetec.base.util.isZero
import com.belbetec.common.api.model.hilo.HiLoBetKey
import com.belbetec.common.api.model.hilo.HiLoBetStatus
import com.belbetec.common.util.generateId
import com.belbetec.design.component.playingcard.PlayingCard
import java.math.BigDecimal
import java.time.LocalDate
import java.util.Date

/**
 * Items shown in the Hi-Lo bet lists.
 */
sealed interface HiLoBetItem {

    /**
     * A single bet row; its odd is handed to TopBetItem as the multiplier, while wager and prize
     * override base members of the same name.
     */
    data class Bet(
        val betId: String,
        val userId: Long,
        val userName: String,
        val avatarUrl: String?,
        override val wager: BigDecimal,
        val odd: BigDecimal?,
        override val prize: BigDecimal?,
        val currency: CurrencyViewCurrency,
        val status: HiLoBetStatus,
        val type: HiLoBetKey?,
        val eventTime: Date?,
        val playingCard: PlayingCard?,
        val previousCard: PlayingCard?,
    ) : TopBetItem(
        eventTime = eventTime,
        avatarUrl = avatarUrl,
        userName = userName,
        wager = wager,
        multiplier = odd,
        prize = prize,
        currency = currency,
    ), HiLoBetItem

    /**
     * Header row that carries only a date, for grouping rows by day.
     */
    data class GroupHeader(
        val date: LocalDate,
    ) : HiLoBetItem

    /**
     * "My bets" of one round. The wager and prize are summed over its bets,
     * and a zero sum is reported as null.
     */
    data class MyBet(
        val id: String = generateId(),
        val eventTime: Date?,
        val playingCard: PlayingCard?,
        val previousCard: PlayingCard?,
        val currency: CurrencyViewCurrency,
        val bets: List<Bet>,
    ) : MyBetItem(
        eventTime = eventTime,
        wager = bets.fold(BigDecimal.valueOf(0L)) { acc, bet -> acc + bet.wager }
            .takeIf { !it.isZero() },
        prize = bets.fold(BigDecimal.valueOf(0L)) { acc, bet -> bet.prize?.let { acc + it } ?: acc }
            .takeIf { !it.isZero() },
        currency = currency,
    ), HiLoBetItem {

        // Per-round entry with no user fields; unlike the outer Bet, it stores the multiplier
        // under that name.
        data class Bet(
            val betId: String,
            val wager: BigDecimal,
            val multiplier: BigDecimal?,
            val prize: BigDecimal?,
            val currency: CurrencyViewCurrency,
            val type: HiLoBetKey?,
        )

        // Bets with a null prize are skipped rather than failing the sum; e.g. prizes 2 and null
        // give 2, while all-null prizes give 0 and therefore null.
        val totalPrize: BigDecimal? =
            bets.fold(BigDecimal.valueOf(0L)) { acc, bet -> bet.prize?.let { acc + it } ?: acc }
                .takeIf { !it.isZero() }
        // Matches the wager sum passed to MyBetItem; every wager is non-null, so each bet counts.
        val totalWager: BigDecimal? =
            bets.fold(BigDecimal.valueOf(0L)) { acc, bet -> acc + bet.wager }
                .takeIf { !it.isZero() }
    }
}
