/*
 * Turns checkout bets into display rows for past solo bets. Each bet's odd details and status go
 * with the ticket to SportsOddMapper; a non-null result supplies the name, group and info text.
 * Stake, gain and multiplier are formatted here. A positive prize marks a win and sets gain and
 * multiplier; otherwise the status returned by the mapper chooses them. The list version drops
 * every bet the mapper returns null for.
 */
package com.belbetec.game.soccer.screen.mybets.solo

import com.belbetec.base.util.orElse
import com.belbetec.base.util.orZero
import com.belbetec.base.util.toMoneyDecimalFormat
import com.belbetec.base.util.toMoneyFormat
import com.belbetec.base.util.toMultiplierFormat
import com.belbetec.game.soccer.data.mapper.SportsOddMapper
import com.belbetec.game.soccer.screen.mybets.model.SoccerSoloCheckoutDetails
import com.belbetec.playerapp.base.db.entity.SoccerCheckoutBetStatus
import java.math.BigDecimal

/**
 * Both inner status branches are exhaustive `when` expressions, so any new enum constant must be
 * added to each branch before this compiles.
 */
fun SoccerSoloCheckoutDetails.Bet.toMyPastBet(
    soccerOddMapper: SportsOddMapper,
    ticket: SoccerSoloCheckoutDetails
) =
    soccerOddMapper.map(
        ticket,
        SportsOddMapper.Bet(
            market = oddDetails.market,
            outcome = oddDetails.outcome,
            total = oddDetails.total,
            homeScore = oddDetails.homeScore,
            awayScore = oddDetails.awayScore,
            margin = oddDetails.margin,
            playerName = oddDetails.playerName,
            handicap = oddDetails.handicap,
            status = status
        )
    )?.let { betInfo ->
        SoccerMyPastSoloBet(
            betName = betInfo.receiptNote,
            betGroup = betInfo.market,
            betInfo = betInfo.regulationInfo,
            amount = amount.toMoneyFormat(),
            gain = when {
                // A null prize counts as zero, so the `!!` here only runs on a non-null positive
                // prize.
                prize.orZero() > BigDecimal.ZERO -> prize!!.toMoneyDecimalFormat()
                else -> when (betInfo.status) {
                    // Bets that are not won, cashed out or refunded show a zero gain.
                    SoccerCheckoutBetStatus.ACCEPTED,
                    SoccerCheckoutBetStatus.PROCESSED,
                    SoccerCheckoutBetStatus.CONFIRMING_ODD,
                    SoccerCheckoutBetStatus.ODD_CHANGED,
                    SoccerCheckoutBetStatus.REJECTED,
                    SoccerCheckoutBetStatus.UNKNOWN -> "0.00"

                    // Falls back to "--" when the cash-out amount is missing.
                    SoccerCheckoutBetStatus.CASHED_OUT -> cashedOutAmount?.toMoneyDecimalFormat().orElse("--")
                    // A refund shows the stake itself, formatted the same way as `amount`.
                    SoccerCheckoutBetStatus.REFUNDED -> amount.toMoneyFormat()
                }
            },
            multiplier = when {
                // A win shows the updated odd, or null if that odd is absent.
                prize.orZero() > BigDecimal.ZERO -> updatedOdd?.toMultiplierFormat()
                else -> when (betInfo.status) {
                    SoccerCheckoutBetStatus.ACCEPTED,
                    SoccerCheckoutBetStatus.PROCESSED,
                    SoccerCheckoutBetStatus.CONFIRMING_ODD,
                    SoccerCheckoutBetStatus.ODD_CHANGED,
                    SoccerCheckoutBetStatus.REJECTED,
                    SoccerCheckoutBetStatus.REFUNDED,
                    SoccerCheckoutBetStatus.UNKNOWN -> null

                    // As with gain, a missing cash-out multiplier shows "--".
                    SoccerCheckoutBetStatus.CASHED_OUT -> cashOutMultiplier?.toMultiplierFormat().orElse("--")
                }
            },
            status = betInfo.status,
            isWin = prize.orZero() > BigDecimal.ZERO
        )
    }

/**
 * Keeps input order and leaves out bets whose mapping gives null.
 */
fun List<SoccerSoloCheckoutDetails.Bet>.toMyPastBet(
    soccerOddMapper: SportsOddMapper,
    ticket: SoccerSoloCheckoutDetails
): List<SoccerMyPastSoloBet> = mutableListOf<SoccerMyPastSoloBet>().apply {
    addAll(this@toMyPastBet.mapNotNull {
        it.toMyPastBet(
            soccerOddMapper,
            ticket
        )
    })
}
