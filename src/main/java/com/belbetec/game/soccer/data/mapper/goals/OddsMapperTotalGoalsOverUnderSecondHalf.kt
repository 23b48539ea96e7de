/*
 * Provides second-half over/under receipt texts by overriding the four receipt-note members of
 * OddsMapperGoalsOverUnderBase. Each override chooses a second-half string resource and formats
 * total into it. In the bodies, stringsProvider is the member inherited from the base class,
 * because the constructor parameter with that name is only passed to the base constructor.
 */
package com.belbetec.game.soccer.data.mapper.goals

import com.belbetec.common.resources.StringsProvider
import com.belbetec.game.soccer.R
import com.belbetec.game.soccer.data.manager.team.SportsTeamNameMapper
import com.belbetec.game.soccer.data.mapper.SoccerOddType

internal class OddsMapperTotalGoalsOverUnderSecondHalf(
    stringsProvider: StringsProvider,
    private val teamNameMapper: SportsTeamNameMapper,
) : OddsMapperGoalsOverUnderBase(
    stringsProvider = stringsProvider,
    teamNameMapper = teamNameMapper,
) {

    override val oddType: SoccerOddType = SoccerOddType.TotalGoalsOverUnderSecondHalf

    override fun receiptNoteOverButton(team: String, total: String): String =
        stringsProvider.getString(R.string.soccer_bet_type_over_under_over_second_half, total)

    override fun receiptNoteUnderButton(team: String, total: String): String =
        stringsProvider.getString(R.string.soccer_bet_type_over_under_under_second_half, total)

    /**
     * The cart variants read the resources ending in _cart. For example, a total of "1.5" fills
     * both the button text and the cart text, and the two differ only in which resource is chosen.
     */
    override fun receiptNoteOverCart(team: String, total: String): String =
        stringsProvider.getString(R.string.soccer_bet_type_over_under_over_second_half_cart, total)

    override fun receiptNoteUnderCart(team: String, total: String): String =
        stringsProvider.getString(R.string.soccer_bet_type_over_under_under_second_half_cart, total)

}
