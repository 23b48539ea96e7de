/*
 * Holds one sport's grouping: an optional sport, its custom groups and leagues, and the market and
 * odd-range filters offered with them.
 */
package com.belbetec.game.soccer.data

import com.belbetec.common.config.Sport
import com.belbetec.game.soccer.data.manager.fixture.SoccerFilter

data class SportGroup(
    val id: String,
    val name: String,
    val sport: Sport?,
    val customGroups: List<SportEventGroup>,
    val leagues: List<SportEventGroup>,
    val marketFilters: List<SoccerFilter.MarketFilter>,
    val oddFilters: List<SoccerFilter.OddRangeFilter>
) {
    /**
     * True if either group list has an entry, even when both filter lists are empty.
     */
    val hasEventGroups: Boolean
        get() = customGroups.isNotEmpty() || leagues.isNotEmpty()
}
