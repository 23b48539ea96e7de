/*
 * Provides ice-hockey over/under receipt texts by overriding the four receipt-note members of
 * OddsMapperGoalsOverUnderBase. Each override chooses an ice-hockey string resource and formats
 * total into it, using the stringsProvider inherited from the base class.
 */
package com.belbetec.game.soccer.data.mapper.goals

import com.belbetec.common.resources.StringsProvider
import com.belbetec.game.soccer.R
import com.belbetec.game.soccer.data.manager.team.SportsTeamNameMapper
import com.belbetec.game.soccer.data.mapper.SoccerOddType

internal class OddsMapperTotalGoalsOverUnderIceHockey(
    stringsProvider: StringsProvider,
    private val teamNameMapper: SportsTeamNameMapper,
) : OddsMapperGoalsOverUnderBase(
    stringsProvider = stringsProvider,
    teamNameMapper = teamNameMapper,
) {

    override val oddType: SoccerOddType = SoccerOddType.TotalGoalsOverUnderIceHockey

    /**
     * Button and cart texts come from separate resources, so the same total can be worded
     * differently in each place. For example, a total of "5.5" is the only format argument for
     * both the button and the cart resource.
     */
    override fun receiptNoteOverButton(team: String, total: String): String =
        stringsProvider.getString(R.string.soccer_bet_type_over_under_over_ice_hockey, total)

    override fun receiptNoteUnderButton(team: String, total: String): String =
        stringsProvider.getString(R.string.soccer_bet_type_over_under_under_ice_hockey, total)

    override fun receiptNoteOverCart(team: String, total: String): String =
        stringsProvider.getString(R.string.soccer_bet_type_over_under_over_cart_ice_hockey, total)

    override fun receiptNoteUnderCart(team: String, total: String): String =
        stringsProvider.getString(R.string.soccer_bet_type_over_under_under_cart_ice_hockey, total)

}
