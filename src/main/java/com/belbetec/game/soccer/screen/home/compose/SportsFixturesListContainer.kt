/*
 * Derives the selected event group, market filter and odd filters from the view state's filter,
 * then renders an overloaded SoccerFixturesListContainer inside a PullToRefreshBox.
 * Pull-to-refresh launches reloadFixtures in a composition-bound scope, passing it the action
 * callback and the refreshing flag that the box reads. A one-shot StateEvent is routed through
 * EventEffect with an animated scroll to the list top. InflateMarketFiltersList adds market filter
 * chips to a lazy list, with a sticky half-time header in front of them when the list has any.
 */
package com.belbetec.game.soccer.screen.home.compose

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import com.belbetec.common.api.model.EventPart
import com.belbetec.common.api.model.SportEventGroupPlayerResponse
import com.belbetec.common.config.Market
import com.belbetec.common.config.Sport
import com.belbetec.design.mvibase.EventEffect
import com.belbetec.design.mvibase.StateEvent
import com.belbetec.design.mvibase.consumed
import com.belbetec.game.soccer.data.SportEvent
import com.belbetec.game.soccer.data.SportEventGroup
import com.belbetec.game.soccer.data.SportGroup
import com.belbetec.game.soccer.data.manager.cart.CartBetInfo
import com.belbetec.game.soccer.data.manager.fixture.MarketConfigWithStatus
import com.belbetec.game.soccer.data.manager.fixture.SoccerFilter
import com.belbetec.game.soccer.data.manager.fixture.SportsHomeFilter
import com.belbetec.game.soccer.data.manager.team.SportsTeamName
import com.belbetec.game.soccer.data.manager.team.SportsTeamNameMapper
import com.belbetec.game.soccer.screen.details.SoccerOddLines
import com.belbetec.game.soccer.screen.event.home.SportsHomeItem
import com.belbetec.game.soccer.screen.filter.SoccerFilterChip
import com.belbetec.game.soccer.screen.home.SportsHomeAction
import com.belbetec.game.soccer.screen.home.SportsHomeViewState
import com.belbetec.playerapp.base.api.model.soccer.SportLeague
import com.belbetec.playerapp.base.db.entity.SportParticipantEntity
import com.belbetec.playerapp.base.db.entity.SportParticipantScoreEntity
import com.belbetec.playerapp.base.db.entity.SportScoreEntity

import java.math.BigDecimal
import java.util.Date

import kotlinx.coroutines.launch

/**
 * Apart from market configuration, team names and cart info, everything comes from viewState;
 * event defaults to consumed, so callers that pass no event never trigger the scroll.
 */
@Composable
fun SoccerFixturesListContainer(
    viewState: SportsHomeViewState,
    action: (SportsHomeAction) -> Unit,
    marketConfiguration: Map<Sport, MarketConfigWithStatus>,
    teamNameMapper: SportsTeamNameMapper,
    cartInfo: CartBetInfo,
    onFixtureDetailsRequested: (Int) -> Unit,
    event: StateEvent = consumed,
    scrollToTopConsumed: () -> Unit
) {
    // Passed down as leaguesPickerVisibility; remember keeps it across recompositions but not
    // across configuration changes.
    val sportSelectionDialogLaunched = remember { mutableStateOf(false) }

    val leagues = viewState.leagues
    val leagueGroups = viewState.leaguesGrouped
    val eventGroups = viewState.eventGroups

    val filter = viewState.filter
    // Only the Sport filter carries a selection; Home yields null here and in the next two
    // derivations, and these when expressions need a branch for any new filter type.
    val selectedEventGroup = when(filter) {
        is SportsHomeFilter.Home -> null
        is SportsHomeFilter.Sport -> filter.eventGroup
    }

    val selectedMarketFilterId = when(filter) {
        is SportsHomeFilter.Home -> null
        is SportsHomeFilter.Sport -> filter.marketFilterId
    }

    // Home maps to an empty list rather than null, so the odd filter list always receives a
    // non-null value.
    val selectedOddFilterIds = when (filter) {
        is SportsHomeFilter.Home -> emptyList()
        is SportsHomeFilter.Sport -> filter.oddRangeFilterIds
    }

    val selectableEventGroups = viewState.availableMarketFilters
    val selectableOddFilters = viewState.availableOddFilters

    // Gives -1 when nothing matches, which is the usual result for Home; with group ids a, b and c
    // and b selected, the index is 1.
    val selectedGroupInListIndex = viewState.eventGroups.indexOfFirst {
        it.id == selectedEventGroup?.id
    }

    // The league is looked up by the selected event group's id, giving null when no league shares
    // that id.
    val selectedCompetition = leagues.firstOrNull {
        it.id == selectedEventGroup?.id
    }

    // Filters of every event part are flattened in map order, so the first id match in any part
    // wins; the result is null when nothing matches.
    val selectedMarketFilter = selectableEventGroups.values.flatten().firstOrNull {
        it.id == selectedMarketFilterId
    }

    // This local state drives the spinner. It is handed to reloadFixtures as a MutableState so
    // that function can set and clear it.
    val refreshing = remember { mutableStateOf(false) }
    val lazyListState = rememberLazyListState()

    // Keyed on lazyListState, so EventEffect gets the same block until the list state instance
    // changes; it animates to item 0 at offset 0, the very top.
    val scrollToTop = remember(lazyListState) {
        suspend { lazyListState.animateScrollToItem(index = 0, scrollOffset = 0) }
    }

    EventEffect(event, scrollToTopConsumed, scrollToTop)

    // Coroutines launched from this scope are cancelled when the composable leaves composition,
    // which also stops a running refresh.
    val scope = rememberCoroutineScope()

    PullToRefreshBox(
        isRefreshing = refreshing.value,
        onRefresh = remember(scope, action) {
            {
                scope.launch {
                    reloadFixtures(action, refreshing)
                }
            }
        },
        modifier = Modifier,
    ) {
        // The local selectableEventGroups holds market filters keyed by event part and is passed
        // as marketFilters. The event group list goes in as groups.
        SoccerFixturesListContainer(
            scrollState = lazyListState,
            viewState = viewState,
            filter = filter,
            action = action,
            indexOfEventGroup = selectedGroupInListIndex,
            selectedLeague = selectedCompetition,
            groups = eventGroups,
            marketFilters = selectableEventGroups,
            filterMarketFilterId = selectedMarketFilterId,
            oddFilters = selectableOddFilters,
            oddRangeFilterIds = selectedOddFilterIds,
            marketFilter = selectedMarketFilter,
            cartInfo = cartInfo,
            marketConfiguration = marketConfiguration,
            teamNameMapper = teamNameMapper,
            leaguesPickerVisibility = sportSelectionDialogLaunched,
            leaguesGrouped = leagueGroups,
            onFixtureDetailsRequested = onFixtureDetailsRequested,
            scope = scope,
        )
    }

}

/**
 * Extension on LazyListScope rather than a composable; it only registers lazy items, so it must be
 * called from a LazyColumn or LazyRow content block.
 */
internal fun LazyListScope.InflateMarketFiltersList(
    eventPart: EventPart,
    marketFilters: List<SoccerFilter>,
    marketFilterId: String?,
    showCheckmarkIfSelected: Boolean,
    onFilterChipSelected: (SoccerFilter) -> Unit,
) {
    // An empty filter list gets no header; UNKNOWN and ORDINARY_TIME never get one.
    if (marketFilters.isNotEmpty()) {
        when(eventPart) {
            EventPart.UNKNOWN -> Unit
            EventPart.ORDINARY_TIME -> Unit
            EventPart.ORDINARY_TIME_FIRST_HALF -> stickyHeader { HeaderText(text = "1st Half") }
            EventPart.ORDINARY_TIME_SECOND_HALF -> stickyHeader { HeaderText(text = "2nd Half") }
        }
    }
    // No item key is given, so items are identified by position and a reordered list reuses the
    // chip state at each index.
    items(marketFilters.size) {
        val filter = marketFilters[it]
        val id = filter.id
        val title = filter.title

        // Every chip whose id equals marketFilterId shows as selected.
        val isSelected = marketFilterId == id

        SoccerFilterChip(
            filter = title,
            selected = isSelected,
            showIcon = showCheckmarkIfSelected,
            onChipSelected = remember(onFilterChipSelected, filter) { { onFilterChipSelected(filter) } }
        )
    }
}
