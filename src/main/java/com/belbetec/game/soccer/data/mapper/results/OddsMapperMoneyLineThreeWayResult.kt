/*
 * Builds the three-way result card for a fixture. Once any active odd is in the market of oddType,
 * it fetches the home, draw and away odds and returns one line with three buttons in that order.
 * Team buttons show bare team names and the draw button shows drawName, while cart titles come
 * from getTeamName and drawNameCart. Half-time subclasses override oddType and these three members
 * and keep map as is.
 */
package com.belbetec.game.soccer.data.mapper.results

import com.belbetec.common.api.model.Outcome
import com.belbetec.common.resources.StringsProvider
import com.belbetec.game.soccer.R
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

open class OddsMapperMoneyLineThreeWayResult(
    stringsProvider: StringsProvider
) : OddsMapperBase(stringsProvider) {

    /**
     * This is open so that half-time subclasses can choose another market. market reads it through
     * a getter, so the override is the one used.
     */
    open val oddType: SoccerOddType = SoccerOddType.MoneyLineThreeWayResult

    protected val market get() = oddType.market

    /**
     * Returns null when no active odd is in the market, or when home, draw and away are all
     * missing. If only the draw odd is present, the card still has all three buttons, two of them
     * with null odds.
     */
    override fun map(fixture: SportEvent): MarketWithOdds? {
        val ods = fixture.activeOdds

        // The first odd found in the market triggers the build and the return, so the rest of the
        // list is not visited.
        ods.forEach { o ->

            if (o.market == market) {

                val home = ods.getOddForOutcome(market = market, outcome = Outcome.HOME
                )

                val draw = ods.getOddForOutcome(market = market, outcome = Outcome.DRAW
                )

                val away = ods.getOddForOutcome(market = market, outcome = Outcome.AWAY
                )

                val oddGroupTitle = stringsProvider.getString(oddType.titleRes)

                if (home == null && draw == null && away == null) return null

                // Button titles and cart titles differ. For example, the home button shows
                // team1Name alone, while its cart title is team1Name formatted into the money-line
                // team resource.
                val oddsLines = SoccerOddLines(
                    listOf(
                        OddListLine.ThreeBets(
                            oddLeft = makeOddInfo(
                                odd = home,
                                betButtonTitle = fixture.team1Name,
                                cartTitle = getTeamName(fixture.team1Name),
                                fixture = fixture,
                                groupTitle = oddGroupTitle
                            ),
                            oddCenter = makeOddInfo(
                                odd = draw,
                                betButtonTitle = drawName,
                                cartTitle = drawNameCart,
                                fixture = fixture,
                                groupTitle = oddGroupTitle
                            ),
                            oddRight = makeOddInfo(
                                odd = away,
                                betButtonTitle = fixture.team2Name,
                                cartTitle = getTeamName(fixture.team2Name),
                                fixture = fixture,
                                groupTitle = oddGroupTitle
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

    /**
     * Formats a team name into the resource used for cart titles. Each half-time subclass
     * overrides it.
     */
    open fun getTeamName(team: String) = stringsProvider.getString(
        R.string.soccer_bet_type_money_line_team, team
    )

    /**
     * These are getters, so the string is looked up on each access. In this class the button and
     * cart draw labels use the same resource, while the half-time subclasses give the cart its own
     * resource.
     */
    open val drawName get() = stringsProvider.getString(R.string.soccer_bet_type_money_line_draw)

    open val drawNameCart get() = stringsProvider.getString(R.string.soccer_bet_type_money_line_draw)

}
