/*
 * Provides over/under receipt texts for totals counted in sets, by overriding the four
 * receipt-note members of OddsMapperGoalsOverUnderBase. Each override chooses a sets-specific
 * string resource and passes total as its only format argument. In the bodies, stringsProvider is
 * the member inherited from the base class, not the constructor parameter.
 */
package com.belbetec.game.soccer.data.mapper.goals

import com.belbetec.common.resources.StringsProvider
import com.belbetec.game.soccer.R
import com.belbetec.game.soccer.data.manager.team.SportsTeamNameMapper
import com.belbetec.game.soccer.data.mapper.SoccerOddType

internal class OddsMapperTotalGoalsOverUnderSets(
    stringsProvider: StringsProvider,
    private val teamNameMapper: SportsTeamNameMapper,
) : OddsMapperGoalsOverUnderBase(
    stringsProvider = stringsProvider,
    teamNameMapper = teamNameMapper,
) {

    override val oddType: SoccerOddType = SoccerOddType.TotalGoalsOverUnderSets

    override fun receiptNoteOverButton(team: String, total: String): String =
        stringsProvider.getString(R.string.soccer_bet_type_over_under_sets_over, total)

    override fun receiptNoteOverCart(team: String, total: String): String =
        stringsProvider.getString(R.string.soccer_bet_type_over_under_sets_over_cart, total)

    override fun receiptNoteUnderCart(team: String, total: String): String =
        stringsProvider.getString(R.string.soccer_bet_type_over_under_sets_under_cart, total)

    /**
     * This override is declared last, but that has no effect, because it is matched to the base
     * member by name and signature.
     */
    override fun receiptNoteUnderButton(team: String, total: String): String =
        stringsProvider.getString(R.string.soccer_bet_type_over_under_sets_under, total)

}
