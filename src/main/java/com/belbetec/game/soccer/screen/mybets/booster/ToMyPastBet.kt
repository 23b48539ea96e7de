/*
 * Turns the bets of a soccer booster ticket into display rows for the past-bets screen. Each bet's
 * odd details go through SportsOddMapper, which supplies the receipt note, regulation info and
 * status; if the mapper returns null, the bet is dropped. Stake, prize and odds become formatted
 * strings. Each of the three lottery booster tiers gets a scaled odd, a payout and a hit flag. The
 * list overload runs the single-bet conversion over every bet, passing the same ticket each time.
 */
package com.belbetec.game.soccer.screen.mybets.booster

import android.content.Context
import com.belbetec.base.util.SOCCER_DATE_TIME_FORMATTER
import com.belbetec.base.util.orElse
import com.belbetec.base.util.orZero
import com.belbetec.base.util.toMoneyDecimalFormat
import com.belbetec.base.util.toMoneyFormat
import com.belbetec.base.util.toMultiplierFormat
import com.belbetec.common.api.model.SoccerBetResult
import com.belbetec.game.soccer.R
import com.belbetec.game.soccer.data.manager.fixture.SoccerMarketConfigurationManager
import com.belbetec.game.soccer.data.mapper.SportsOddMapper
import com.belbetec.game.soccer.screen.mybets.model.SoccerBoosterCheckoutDetails
import com.belbetec.game.soccer.screen.mybets.model.SoccerTeamsHolder
import com.belbetec.playerapp.base.db.entity.SoccerCheckoutBetStatus
import java.math.BigDecimal

/**
 * Converts one bet. Its team names come from the enclosing ticket, not from the bet itself.
 */
fun SoccerBoosterCheckoutDetails.Bet.toMyPastBet(
    context: Context,
    marketConfigurationManager: SoccerMarketConfigurationManager,
    soccerOddMapper: SportsOddMapper,
    ticket: SoccerBoosterCheckoutDetails
): SoccerMyPastBoosterBet? {
    val bet = this
    // A null result from the mapper makes this function return null, so the list overload skips
    // the bet.
    val info = soccerOddMapper.map(
        ticket as SoccerTeamsHolder,
        SportsOddMapper.Bet(
            bet.oddDetails.market,
            bet.oddDetails.outcome,
            bet.oddDetails.total,
            bet.status,
            bet.oddDetails.awayScore,
            bet.oddDetails.homeScore,
            bet.oddDetails.margin,
            bet.oddDetails.playerName,
            bet.oddDetails.handicap
        )
    ) ?: return null
    val receiptNote = info.receiptNote
    val regulationInfo = info.regulationInfo
    val status = info.status

    // Shows "-" when there is no updated odd.
    val odd = bet.updatedOdd?.toMultiplierFormat().orElse("-")
    val amount = bet.amount.toMoneyFormat()
    // A null prize counts as zero, so the !! below runs only when the prize is non-null and
    // positive.
    val prize = if (bet.prize.orZero() > BigDecimal.ZERO) {
        bet.prize!!.toMoneyDecimalFormat()
    } else {
        // With no positive prize, the shown gain depends on status: "0.00" for pending or rejected
        // bets, "-" for cashed-out bets, and the stake for refunded bets.
        when (status) {
            SoccerCheckoutBetStatus.UNKNOWN, SoccerCheckoutBetStatus.ACCEPTED,
            SoccerCheckoutBetStatus.PROCESSED, SoccerCheckoutBetStatus.CONFIRMING_ODD,
            SoccerCheckoutBetStatus.ODD_CHANGED, SoccerCheckoutBetStatus.REJECTED -> "0.00"
            SoccerCheckoutBetStatus.CASHED_OUT -> "-"
            SoccerCheckoutBetStatus.REFUNDED -> bet.amount.toMoneyFormat()
        }
    }
    // The base odd is the updated odd, else the original odd, else zero. For example, with an odd
    // of 2.5, a tier multiplier of 3 and a stake of 10, the lottery multiplier is 7.5 and the
    // payout is 75.
    val odd1 = (bet.updatedOdd ?: bet.odd).orZero()

    // The multiplier1 to multiplier3 fields truncate the tier multipliers to whole numbers. The
    // prize flags are true only when that tier's result is HAPPENED.
    return SoccerMyPastBoosterBet(
        receiptNote = receiptNote,
        eventName = context.getString(
            R.string.soccer_home_team_versus_away_team,
            ticket.team1Name,
            ticket.team2Name
        ),
        betInfo = regulationInfo,
        amount = amount,
        gain = prize,
        multiplier = odd,
        status = status,
        isWin = bet.prize.orZero() > BigDecimal.ZERO,
        sport = bet.event.sport,
        leagueName = bet.event.league.displayName,
        number = bet.lotteryBooster.number,
        lotteryMultiplier1 = odd1.multiply(bet.lotteryBooster.lotteryM1).toMultiplierFormat(),
        lotteryMultiplier2 = odd1.multiply(bet.lotteryBooster.lotteryM2).toMultiplierFormat(),
        lotteryMultiplier3 = odd1.multiply(bet.lotteryBooster.lotteryM3).toMultiplierFormat(),
        multiplier1 = bet.lotteryBooster.lotteryM1.toInt().toString(),
        multiplier2 = bet.lotteryBooster.lotteryM2.toInt().toString(),
        multiplier3 = bet.lotteryBooster.lotteryM3.toInt().toString(),
        payout1 = bet.lotteryBooster.lotteryM1.multiply(bet.amount).multiply(odd1)
            .toMoneyFormat(),
        payout2 = bet.lotteryBooster.lotteryM2.multiply(bet.amount).multiply(odd1)
            .toMoneyFormat(),
        payout3 = bet.lotteryBooster.lotteryM3.multiply(bet.amount).multiply(odd1)
            .toMoneyFormat(),
        hasRegulation = marketConfigurationManager.isMarketHasRegulation(
            bet.event.sport,
            bet.oddDetails.market
        ),
        prize1 = bet.lotteryBooster.betResult1 == SoccerBetResult.HAPPENED,
        prize2 = bet.lotteryBooster.betResult2 == SoccerBetResult.HAPPENED,
        prize3 = bet.lotteryBooster.betResult3 == SoccerBetResult.HAPPENED,
        matchDate = SOCCER_DATE_TIME_FORMATTER.format(bet.event.start)
    )
}

/**
 * Keeps the input order and leaves out bets that convert to null. An empty list gives an empty
 * list.
 */
fun List<SoccerBoosterCheckoutDetails.Bet>.toMyPastBet(
    context: Context,
    marketConfigurationManager: SoccerMarketConfigurationManager,
    soccerOddMapper: SportsOddMapper,
    ticket: SoccerBoosterCheckoutDetails
): List<SoccerMyPastBoosterBet> = mutableListOf<SoccerMyPastBoosterBet>().apply {
    addAll(
        this@toMyPastBet.mapNotNull {
            it.toMyPastBet(
                context, marketConfigurationManager, soccerOddMapper, ticket
            )
        }
    )
}
