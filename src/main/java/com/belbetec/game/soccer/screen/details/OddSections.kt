/*
 * Holds the filter items, the selected odd group and the content rows; by default there are no
 * filters or rows, and Express is the selected group.
 */
package com.belbetec.game.soccer.screen.details

import com.belbetec.game.soccer.data.mapper.SoccerBetSuperTypeFilter

data class OddSections(
    val filters: List<SoccerBetSuperTypeFilterItem> = emptyList(),
    val oddGroupType: SoccerBetSuperTypeFilter = SoccerBetSuperTypeFilter.Express,
    val sections: List<SoccerMatchDetailsContent> = emptyList()
)
