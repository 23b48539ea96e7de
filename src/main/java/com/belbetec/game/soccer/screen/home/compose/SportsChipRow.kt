/*
 * Builds a horizontally scrolling row with one filter chip per sport group in the view state, and
 * marks as selected the chip whose id matches filter.sportGroup. A tap sends OnSportSelected for
 * that sport, and spacers at both ends inset the scrolling chips.
 */
package com.belbetec.game.soccer.screen.home.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.belbetec.common.R
import com.belbetec.game.soccer.data.icon
import com.belbetec.game.soccer.data.manager.fixture.SportsHomeFilter
import com.belbetec.game.soccer.screen.filter.SoccerFilterChip
import com.belbetec.game.soccer.screen.home.SportsHomeAction
import com.belbetec.game.soccer.screen.home.SportsHomeViewState


/** The scrolling margin before the first and after the last chip; with the 8dp gap the first chip starts 12dp in, as the cards below. */
private val HORIZONTAL_PADDING = 4.dp

@Composable
fun LazyItemScope.SportsChipRow(
    viewState: SportsHomeViewState,
    filter: SportsHomeFilter,
    action: (SportsHomeAction) -> Unit
) {
    val sports = viewState.sportGroups
    // Horizontal padding stays zero so the edge inset comes from spacer items, which scroll away
    // with the chips instead of clipping them.
    LazyRow(
        modifier = Modifier.fillMaxWidth()
            .wrapContentHeight()
            .padding(start = 0.dp, top = 12.dp, end = 0.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        item {
            Spacer(modifier = Modifier.width(HORIZONTAL_PADDING))
        }
        // With no sport group in the filter, the left side of the id check is null. A null sport
        // or icon falls back to the home icon.
        items(sports.size) { i ->
            sports[i].let { sport ->
                SoccerFilterChip(
                    sport.name,
                    filter.sportGroup?.id == sport.id,
                    true,
                    sport.sport?.icon ?: R.drawable.ic_bottom_bar_home,
                    true
                ) {
                    // Fires even when the sport is already selected.
                    action(SportsHomeAction.OnSportSelected(sport))
                }
            }
        }
        item {
            Spacer(Modifier.width(HORIZONTAL_PADDING))
        }
    }
}
