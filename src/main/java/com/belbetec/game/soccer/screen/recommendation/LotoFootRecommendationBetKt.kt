/*
 * Converts a recommendation response into display-ready bets, one for each response bet and in the
 * same order. For each bet it wraps the event teams so the odd mapper can build a receipt note. It
 * reads three prize multipliers from the first game of the booster draw. It then combines them
 * with the odd and the stake into formatted multipliers and payouts. The regulation flag is looked
 * up from the event's sport and the bet's market.
 */
package com.belbetec.game.soccer.screen.recommendation

import com.belbetec.base.util.SOCCER_DATE_TIME_FORMATTER
import com.belbetec.base.util.orElse
import com.belbetec.base.util.orZero
import com.belbetec.base.util.toMoneyFormat
import com.belbetec.base.util.toMultiplierFormat
import com.belbetec.common.config.Sport
import com.belbetec.common.resources.StringsProvider
import com.belbetec.game.soccer.R
import com.belbetec.game.soccer.data.toSport
import com.belbetec.game.soccer.data.manager.fixture.SoccerMarketConfigurationManager
import com.belbetec.game.soccer.data.mapper.SportsOddMapper
import com.belbetec.game.soccer.screen.mybets.model.SoccerTeamsHolder
import com.belbetec.playerapp.base.api.model.recommendation.LotoFootRecommendationResponse
import com.belbetec.playerapp.base.db.entity.SoccerCheckoutBetStatus

fun LotoFootRecommendationResponse.map(
    stringsProvider: StringsProvider,
    marketConfigurationManager: SoccerMarketConfigurationManager,
    soccerOddMapper: SportsOddMapper
): List<LotoFootRecommendationBet> {
    return this.bets.map { bet ->
        val soccer = object : SoccerTeamsHolder {
            override val team1Name: String
                get() = bet.event.homeTeamName

            override val team2Name: String
                get() = bet.event.awayTeamName

            override val sport: Sport
                get() = bet.event.sport.toSport()
        }

        // The constructor arguments are positional, so their order must match the parameter order
        // of SportsOddMapper.Bet. The result may be null, and receiptNote then falls back to "--".
        val map = soccerOddMapper.map(
            soccer,
            SportsOddMapper.Bet(
                bet.oddDetails.market,
                bet.oddDetails.outcome,
                bet.oddDetails.total?.toDouble(),
                SoccerCheckoutBetStatus.UNKNOWN,
                bet.oddDetails.awayScore,
                bet.oddDetails.homeScore,
                bet.oddDetails.margin,
                bet.oddDetails.playerName,
                bet.oddDetails.handicap
            )
        )

        // Only the first game is used. With no games, settings is null and each multiplier takes
        // the orZero fallback.
        val game = bet.lotteryBooster.draw.games.firstOrNull()
        val settings = game?.gameSettings

        val lotteryM1 = settings?.firstPrizeMultiplier.orZero()
        val lotteryM2 = settings?.secondPrizeMultiplier.orZero()
        val lotteryM3 = settings?.thirdPrizeMultiplier.orZero()
        // The odd gets the same null fallback, so the products below never see a null.
        val odd = bet.oddDetails.valueOfOdd.orZero()

        // Worked example: odd 2.50, first multiplier 3 and amount 10 give multiplier1 of 7.50 and
        // payout1 of 75.00, both formatted. The lotteryMultiplier strings use toInt, which drops
        // any fraction, so 3.7 shows as "3".
        LotoFootRecommendationBet(
            receiptNote = map?.receiptNote.orElse("--"),
            eventName = stringsProvider.getString(
                R.string.soccer_home_team_versus_away_team,
                bet.event.homeTeamName,
                bet.event.awayTeamName
            ),
            amount = bet.amount,
            number = bet.lotteryBooster.number,
            multiplier = odd,
            lotteryMultiplier1 = lotteryM1.toInt().toString(),
            lotteryMultiplier2 = lotteryM2.toInt().toString(),
            lotteryMultiplier3 = lotteryM3.toInt().toString(),
            lotteryM1 = lotteryM1,
            lotteryM2 = lotteryM2,
            lotteryM3 = lotteryM3,
            multiplier1 = (odd * lotteryM1).toMultiplierFormat(),
            multiplier2 = (odd * lotteryM2).toMultiplierFormat(),
            multiplier3 = (odd * lotteryM3).toMultiplierFormat(),
            payout1 = (lotteryM1 * bet.amount * odd).toMoneyFormat(),
            payout2 = (lotteryM2 * bet.amount * odd).toMoneyFormat(),
            payout3 = (lotteryM3 * bet.amount * odd).toMoneyFormat(),
            matchDate = SOCCER_DATE_TIME_FORMATTER.format(bet.event.start),
            hasRegulation = marketConfigurationManager.isMarketHasRegulation(
                bet.event.sport.toSport(),
                bet.oddDetails.market
            ),
            orig = bet,
            sport = bet.event.sport.toSport()
        )

    }
}
