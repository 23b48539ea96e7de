/*
 * Builds a two-button card for a first- or last-team-to-score market. Once any active odd is in
 * the market of oddType, it fetches the home, no-goals and away odds. It returns a single line
 * with home on the left and away on the right. Subclasses only supply oddType and receiptNote,
 * which the shared map and the market getter read at call time.
 */
package com.belbetec.game.soccer.data.mapper.results

import com.belbetec.common.api.model.Outcome
import com.belbetec.common.resources.StringsProvider
import com.belbetec.game.soccer.data.OddListLine
import com.belbetec.game.soccer.data.SportEvent
import com.belbetec.game.soccer.data.activeOdds
import com.belbetec.game.soccer.data.mapper.OddsMapperBase
import com.belbetec.game.soccer.data.mapper.SoccerOddType
import com.belbetec.game.soccer.data.mapper.getOddForOutcome
import com.belbetec.game.soccer.data.mapper.makeOddInfo
import com.belbetec.game.soccer.data.team1Name
import com.belbetec.game.soccer.data.team2Name
import com.belbetec.game.soccer.screen.details.SoccerMatchDetailsContent.MarketWithOdds
import com.belbetec.game.soccer.screen.details.SoccerOddLines

abstract class OddsMapperFirstLastTeamToScore(
    stringsProvider: StringsProvider
) : OddsMapperBase(stringsProvider) {

    /**
     * Each subclass must supply this value. It selects the market to find and the card's title and
     * question resources.
     */
    abstract val oddType: SoccerOddType

    /**
     * This is a getter, so it follows the subclass's oddType rather than a value captured during
     * base construction.
     */
    protected val market get() = oddType.market

    /**
     * This string resource is formatted with a team name to build the cart title for each button.
     */
    abstract val receiptNote: Int

    /**
     * Returns null when no active odd is in the market, or when home, no-goals and away are all
     * missing. If only the no-goals odd exists, the card still shows both buttons with null odds.
     */
    override fun map(fixture: SportEvent): MarketWithOdds? {
        val ods = fixture.activeOdds

        // This only checks that the market is present. The first match builds and returns the
        // card.
        ods.forEach { o ->

            if (o.market == market) {

                val home = ods.getOddForOutcome(market = market, outcome = Outcome.HOME
                )

                val noGoals = ods.getOddForOutcome(market = market, outcome = Outcome.NO_GOALS
                )

                val away = ods.getOddForOutcome(market = market, outcome = Outcome.AWAY
                )

                val oddGroupTitle = stringsProvider.getString(oddType.titleRes)

                // The no-goals odd only counts towards availability; it is not shown as a bet.
                if (home == null && noGoals == null && away == null) return null

                // The bet buttons show the bare team names, while the cart titles wrap the same
                // names in receiptNote.
                val oddsLines = SoccerOddLines(
                    listOf(
                        OddListLine.TwoBets(
                            oddLeft = makeOddInfo(
                                odd = home,
                                betButtonTitle = fixture.team1Name,
                                cartTitle = stringsProvider.getString(receiptNote, fixture.team1Name),
                                groupTitle = oddGroupTitle,
                                fixture = fixture
                            ),
                            oddRight = makeOddInfo(
                                odd = away,
                                betButtonTitle = fixture.team2Name,
                                cartTitle = stringsProvider.getString(receiptNote, fixture.team2Name),
                                groupTitle = oddGroupTitle,
                                fixture = fixture
                            )
                        )
                    )
                )

                return MarketWithOdds(
                    title = oddGroupTitle,
                    question = stringsProvider.getString(oddType.question),
                    oddType = oddType,
                    lines = oddsLines
                )
            }

        }

        // Reached when no active odd is in this market.
        return null
    }

}
