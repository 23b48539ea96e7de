/*
 * Models the two actions on the match details screen: adding an odd and choosing another filter
 * item.
 */
package com.belbetec.game.soccer.screen.details

import com.belbetec.game.soccer.data.OddInfo

sealed class SoccerMatchDetailsAction {
    data class AddOdd(
        val odd: OddInfo
    ) : SoccerMatchDetailsAction()

    data class OnFilterSelected(
        val newFilter: SoccerBetSuperTypeFilterItem
    ) : SoccerMatchDetailsAction()
}
