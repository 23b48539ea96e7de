/*
 * Pairs each top-level bet filter with a string resource for its title and the odd groups whose
 * bet types it shows. Kotlin keeps enum entries in declaration order, so iterating them gives
 * Express first and Half last.
 */
package com.belbetec.game.soccer.data.mapper

import androidx.annotation.StringRes
import com.belbetec.game.soccer.R

enum class SoccerBetSuperTypeFilter(
    @StringRes val titleRes: Int,
    val oddGroups: List<SoccerOddGroupContent>
) {
    Express(
        titleRes = R.string.soccer_bet_type_xpress,
        oddGroups = listOf(SoccerOddGroupContent.Express)
    ),
    Results(
        titleRes = R.string.soccer_bet_type_results,
        oddGroups = listOf(
            SoccerOddGroupContent.Results,
        )
    ),
    Goals(
        titleRes = R.string.soccer_bet_type_goals,
        oddGroups = listOf(
            SoccerOddGroupContent.Goals,
        )
    ),
    Goalscorer(
        titleRes = R.string.soccer_bet_type_goalscorer,
        oddGroups = listOf(SoccerOddGroupContent.Goalscorer)
    ),
    /**
     * Half lists no odd groups, so flattening its oddGroups into bet types gives an empty list.
     */
    Half(
        titleRes = R.string.soccer_bet_type_middle,
        oddGroups = emptyList()
    )
}
