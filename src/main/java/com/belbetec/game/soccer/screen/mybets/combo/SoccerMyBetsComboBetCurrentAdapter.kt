/*
 * Converts combo checkout bets into display models for the current-bets list. Each bet first goes
 * through SportsOddMapper. The mapped odd supplies the receipt note, market, regulation info and
 * status, while teams, start time, league, sport and odd status come straight from the bet.
 */
package com.belbetec.game.soccer.screen.mybets.combo

import android.content.Context

import com.belbetec.base.util.SOCCER_DATE_TIME_FORMATTER
import com.belbetec.base.util.toMultiplierFormat
import com.belbetec.game.soccer.data.mapper.SportsOddMapper
import com.belbetec.game.soccer.screen.cart.getTeamsNoCompose
import com.belbetec.game.soccer.screen.mybets.model.SoccerComboCheckoutDetails

fun SoccerComboCheckoutDetails.Bet.toMyCurrentBet(
    context: Context,
    soccerOddMapper: SportsOddMapper,
): SoccerMyCurrentComboBet? {
    // A null mapping drops the bet: this function returns null and the list version skips it.
    val mappedOdd = soccerOddMapper.map(
        this,
        SportsOddMapper.Bet(
            market,
            oddDetails.outcome,
            oddDetails.total,
            status,
            oddDetails.awayScore,
            oddDetails.homeScore,
            oddDetails.margin,
            oddDetails.playerName,
            oddDetails.handicap,
        ),
    ) ?: return null

    // The multiplier stays null when the bet has no updated odd.
    return SoccerMyCurrentComboBet(
        betEvent = event.getTeamsNoCompose(context),
        betReceiptNote = mappedOdd.receiptNote,
        betMarket = mappedOdd.market,
        betDateTime = SOCCER_DATE_TIME_FORMATTER.format(event.start),
        betInfo = mappedOdd.regulationInfo,
        multiplier = updatedOdd?.toMultiplierFormat(),
        status = mappedOdd.status,
        leagueName = event.league.displayName,
        sport = event.sport,
        betStatus = oddDetails.oddStatus,
    )
}

fun List<SoccerComboCheckoutDetails.Bet>.toMyCurrentBet(
    context: Context,
    soccerOddMapper: SportsOddMapper,
): List<SoccerMyCurrentComboBet> {
    // The output keeps input order and may be shorter than the input, and an empty input gives an
    // empty list.
    val list = mutableListOf<SoccerMyCurrentComboBet>()
    for (item in this) {
        val res = item.toMyCurrentBet(context, soccerOddMapper)
        if (res != null) list.add(res)
    }
    return list
}
