package com.belbetec.game.soccer.screen.home.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.belbetec.game.soccer.data.manager.fixture.SoccerFilter
import com.belbetec.game.soccer.screen.filter.SoccerFilterChip
import com.belbetec.game.soccer.screen.home.SportsHomeAction

// Chip for one odd range filter in the lazy filter row; selected when its id is among the active ones.
@Composable
internal fun LazyItemScope.OddRangeFilterItemContent(
    index: Int,
    items: List<SoccerFilter.OddRangeFilter>,
    selectedIds: List<String>,
    action: (SportsHomeAction) -> Unit
) {
    // index must be a valid position in items; an out-of-range index throws
    // IndexOutOfBoundsException.
    val item = items[index]
    // Selection is matched by id, not instance, while a click sends the whole item in
    // OnOddFilterSelected.
    SoccerFilterChip(
        filter = item.title,
        selected = selectedIds.contains(item.id),
        showIcon = true,
        onChipSelected = { action(SportsHomeAction.OnOddFilterSelected(item)) }
    )
}
