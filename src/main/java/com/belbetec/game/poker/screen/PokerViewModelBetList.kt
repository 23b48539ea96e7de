package com.belbetec.game.poker.screen

import com.belbetec.base.util.atStartOfDay
import com.belbetec.base.util.orElse
import com.belbetec.game.poker.screen.model.PokerBet
import com.belbetec.game.poker.screen.model.PokerBet.PokerBetHeader
import com.belbetec.game.poker.screen.model.PokerBet.PokerBetItem
import com.belbetec.game.poker.screen.model.PokerBetType
import java.util.Date

/**
 * Returns the bets for the selected tab.
 *
 * If Top25 is selected the top bets are returned as they are.
 *
 * If MyBets is selected the distinct bets are grouped by day,
 * newest day first, each day preceded by a date header.
 * @return list of returned bets
 */
internal suspend fun betList(
    type: PokerBetType,
    myBets: List<PokerBetItem>,
    top25Bets: List<PokerBetItem>
): List<PokerBet> {
    @Suppress("UnnecessaryVariable")
    val bets = when (type) {
        PokerBetType.MyBets -> {
            myBets.distinct()
                .split()
                .insertDateHeaders()
        }
        // Top25 bets are not deduplicated and get no date headers.
        PokerBetType.Top25 -> top25Bets
    }
    return bets
}

private fun List<PokerBetItem>.split() = flatMap {
    it.games.map { game ->
        PokerBetItem(
            it.firstName,
            it.lastName,
            it.nickname,
            it.phone,
            it.avatarUrl,
            game.wager,
            game.multiplier,
            game.prize,
            it.checkoutId,
            it.currency,
            it.created,
            listOf(game)
        )
    }
}

private fun List<PokerBet>.insertDateHeaders(): List<PokerBet> {
    val days = groupBy {
        // Every element must be a PokerBetItem; a header here would throw ClassCastException.
        val pokerBetItem = it as PokerBetItem
        // A bet with no created date is filed under today.
        val date = orElse(pokerBetItem.created, Date())
        date.atStartOfDay()
    }
    // Days run newest first, and bets within a day keep their input order. For example, bets at
    // 09:00 and 18:30 on one day share one header.
    return days.keys.sortedDescending().flatMap { day: Date ->
        listOf(PokerBetHeader(day)) + days[day].orEmpty()
    }
}
