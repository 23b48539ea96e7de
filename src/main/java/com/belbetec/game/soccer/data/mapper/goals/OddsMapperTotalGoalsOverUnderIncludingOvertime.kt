/*
 * Provides over/under receipt texts for totals that include overtime, by overriding the four
 * receipt-note members of OddsMapperGoalsOverUnderBase. Unlike the sibling mappers, the wording is
 * kept in companion functions that take a StringsProvider explicitly. Each instance override
 * passes its inherited stringsProvider to the matching companion function, so the instance path
 * and the companion path produce identical text.
 */
package com.belbetec.game.soccer.data.mapper.goals

import com.belbetec.common.resources.StringsProvider
import com.belbetec.game.soccer.R
import com.belbetec.game.soccer.data.manager.team.SportsTeamNameMapper
import com.belbetec.game.soccer.data.mapper.SoccerOddType

internal class OddsMapperTotalGoalsOverUnderIncludingOvertime(
    stringsProvider: StringsProvider,
    private val teamNameMapper: SportsTeamNameMapper,
) : OddsMapperGoalsOverUnderBase(
    stringsProvider = stringsProvider,
    teamNameMapper = teamNameMapper,
) {

    override val oddType: SoccerOddType = SoccerOddType.TotalGoalsOverUnderBasketball

    /**
     * This three-argument call resolves to the companion overload, not to this method. Removing
     * the stringsProvider argument would turn it into unbounded self-recursion.
     */
    override fun receiptNoteOverButton(team: String, total: String): String =
        receiptNoteOverButton(stringsProvider, team, total)

    override fun receiptNoteUnderButton(team: String, total: String): String =
        receiptNoteUnderButton(stringsProvider, team, total)

    override fun receiptNoteOverCart(team: String, total: String): String =
        receiptNoteOverCart(stringsProvider, team, total)

    override fun receiptNoteUnderCart(team: String, total: String): String =
        receiptNoteUnderCart(stringsProvider, team, total)

    /**
     * These can be called without a mapper instance, given any StringsProvider. Each one chooses
     * an including-overtime resource and passes total as its only format argument.
     */
    companion object {

        fun receiptNoteOverButton(stringsProvider: StringsProvider, team: String, total: String): String =
            stringsProvider.getString(R.string.soccer_bet_type_over_under_over_including_overtime, total)

        fun receiptNoteUnderButton(stringsProvider: StringsProvider, team: String, total: String): String =
            stringsProvider.getString(R.string.soccer_bet_type_over_under_under_including_overtime, total)

        fun receiptNoteOverCart(stringsProvider: StringsProvider, team: String, total: String): String =
            stringsProvider.getString(R.string.soccer_bet_type_over_under_over_cart_including_overtime, total)

        fun receiptNoteUnderCart(stringsProvider: StringsProvider, team: String, total: String): String =
            stringsProvider.getString(R.string.soccer_bet_type_over_under_under_cart_including_overtime, total)

    }

}
