package com.belbetec.game.lottery

import com.belbetec.common.config.GameSettingsResponse

/**
 * A sorting comparator for lotto games, which sorts the given source
 * by ascending sort order of each game.
 */
internal class AvailableGamesSortOrderComparator : Comparator<GameSettingsResponse> {

    /**
     * Compares its two arguments for order by the game's sort order.
     *
     * @return zero if both [o1] and [o2] contains the same sort orders;
     * negative number, if [o1]'s sort order is lesser than [o2]'s sort order;
     * positive number,  if [o1]'s sort order is greater than [o2]'s sort order.
     */
    override fun compare(o1: GameSettingsResponse, o2: GameSettingsResponse): Int {
        val o1SortOrderNotNull = o1.game.sortOrder
        val o2SortOrderNotNull = o2.game.sortOrder

        // Equal sort orders compare as zero, so a stable sort such as sortedWith keeps games
        // sharing an order in their incoming sequence.
        return compareValues(o1SortOrderNotNull, o2SortOrderNotNull)
    }
}
