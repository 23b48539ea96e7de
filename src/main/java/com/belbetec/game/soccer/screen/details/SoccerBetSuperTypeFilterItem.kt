/*
 * Wraps a bet super-type filter as an item for the horizontal selector, keeping the filter itself
 * next to its id and display title.
 */
package com.belbetec.game.soccer.screen.details

import com.belbetec.common.view.horizontalselector.HorizontalItem
import com.belbetec.game.soccer.data.mapper.SoccerBetSuperTypeFilter

data class SoccerBetSuperTypeFilterItem(
    override val itemId: String,
    override val displayTitle: String,
    val filter: SoccerBetSuperTypeFilter
) : HorizontalItem
