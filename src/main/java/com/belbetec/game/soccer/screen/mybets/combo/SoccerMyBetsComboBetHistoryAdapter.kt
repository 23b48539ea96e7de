/*
 * Converts the bets of a combo ticket into SoccerMyPastComboBet rows for past-bet history. Each
 * bet's market and odd details are packed into a SportsOddMapper.Bet and passed to the mapper, and
 * a null mapping drops the bet. From the mapped result, the ticket's prize and cash-out multiplier
 * decide the multiplier text, and the event's current participant scores build the score string.
 * The list overload runs this for each bet.
 */
package com.belbetec.game.soccer.screen.mybets.combo

import android.content.Context

import com.belbetec.base.util.SOCCER_DATE_TIME_FORMATTER
import com.belbetec.base.util.orElse
import com.belbetec.base.util.orZero
import com.belbetec.base.util.toMultiplierFormat
import com.belbetec.common.config.Sport
import com.belbetec.game.soccer.data.mapper.SportsOddMapper
import com.belbetec.game.soccer.screen.cart.getTeamsNoCompose
import com.belbetec.game.soccer.screen.mybets.model.SoccerComboCheckoutDetails
import com.belbetec.playerapp.base.db.entity.SoccerCheckoutBetStatus

import java.math.BigDecimal

fun SoccerComboCheckoutDetails.Bet.toMyPastBet(
    context: Context,
    soccerOddMapper: SportsOddMapper,
    ticket: SoccerComboCheckoutDetails
): SoccerMyPastComboBet? {
    // When the mapper returns null, the function returns null and builds no row. Otherwise the
    // block below runs with the mapped result as its receiver.
    return soccerOddMapper.map(
        this,
        SportsOddMapper.Bet(
            market = market,
            outcome = oddDetails.outcome,
            total = oddDetails.total,
            status = status,
            awayScore = oddDetails.awayScore,
            homeScore = oddDetails.homeScore,
            margin = oddDetails.margin,
            handicap = oddDetails.handicap,
            playerName = oddDetails.playerName
        )
    )?.run {
        // The prize check comes first, so a ticket with a prize shows updatedOdd even when this
        // leg is CASHED_OUT. A cashed-out leg on a ticket without a prize shows the ticket's
        // cash-out multiplier, or "--" if there is none. Every other case shows no multiplier.
        val multiplier =
            when {
                ticket.prize.orZero() > BigDecimal.ZERO ->
                    updatedOdd?.toMultiplierFormat()

                status == SoccerCheckoutBetStatus.CASHED_OUT ->
                    ticket.cashOutMultiplier?.toMultiplierFormat()
                        .orElse("--")

                else ->
                    null
            }
        // Gets the away participant's id, then looks up that participant's value in the current
        // score. The result is null when there is no current score or no matching entry.
        val awayScore = event.participants.find {
            it.type == "AWAY_TEAM"
        }?.id.let { awayTeamId ->
            event.currentScore?.participantScores
                ?.find {
                    it.participantId == awayTeamId
                }?.value
        }
        val homeScore = event.participants.find {
            it.type == "HOME_TEAM"
        }?.id.let { homeTeamId ->
            event.currentScore?.participantScores
                ?.find {
                    it.participantId == homeTeamId
                }?.value
        }

        // isWin uses the same prize > 0 test as the multiplier choice, so a winning ticket marks
        // every leg as a win.
        SoccerMyPastComboBet(
            betEvent = event.getTeamsNoCompose(context),
            betReceiptNote = receiptNote,
            betMarket = market,
            betDateTime = SOCCER_DATE_TIME_FORMATTER.format(event.start),
            betInfo = regulationInfo,
            status = status,
            multiplier = multiplier,
            isWin = ticket.prize.orZero() > BigDecimal.ZERO,
            // Basketball and hockey show the away score first
            score = if (awayScore != null && homeScore != null) {
                // Both scores must be present. With home 2 and away 1, Football gives "2:1" and
                // Basketball gives "1:2". The when has no else branch, so every Sport value must
                // be listed here.
                when (sport) {
                    Sport.Football,
                    Sport.Tennis,
                    Sport.Boxing,
                    Sport.MMA,
                    Sport.Unknown ->
                        "$homeScore:$awayScore"

                    Sport.Basketball,
                    Sport.Hockey ->
                        "$awayScore:$homeScore"
                }
            } else {
                null
            },
            leagueName = event.league.displayName,
            result = oddDetails.oddStatus,
            sport = event.sport
        )
    }
}

/**
 * Keeps the input order and skips bets whose single-bet conversion returns null, so the result can
 * be shorter than the input list.
 */
fun List<SoccerComboCheckoutDetails.Bet>.toMyPastBet(
    context: Context,
    soccerOddMapper: SportsOddMapper,
    ticket: SoccerComboCheckoutDetails
): List<SoccerMyPastComboBet> = mapNotNull {
    it.toMyPastBet(
        soccerOddMapper = soccerOddMapper,
        context = context,
        ticket = ticket
    )
}
