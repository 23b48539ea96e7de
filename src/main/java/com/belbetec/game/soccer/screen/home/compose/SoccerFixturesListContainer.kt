/*
 * Builds the soccer home screen as one scrolling list with overlays stacked on top of it. The list
 * rows are, in order: the sport chips, the filter controls, an optional error, an optional empty
 * message, a top cap, one row per home item, and a bottom cap. Most helpers return a lambda that
 * is then called with the current scope, so each row draws inside the proper item or visibility
 * scope. The shared leaguesPickerVisibility state is read here to show the picker and is also
 * handed to the filter controls and to the picker itself, so either one can open or close it.
 */
package com.belbetec.game.soccer.screen.home.compose

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.belbetec.common.api.errorMessage
import com.belbetec.common.api.model.EventPart
import com.belbetec.common.config.Sport
import com.belbetec.design.theme.LotoColor
import com.belbetec.game.soccer.data.SportEventGroup
import com.belbetec.game.soccer.data.manager.cart.CartBetInfo
import com.belbetec.game.soccer.data.manager.fixture.MarketConfigWithStatus
import com.belbetec.game.soccer.data.manager.fixture.SoccerFilter
import com.belbetec.game.soccer.data.manager.fixture.SportsHomeFilter
import com.belbetec.game.soccer.data.manager.team.SportsTeamNameMapper
import com.belbetec.game.soccer.screen.home.SportsHomeAction
import com.belbetec.game.soccer.screen.home.SportsHomeViewState

import kotlin.Pair
import kotlinx.coroutines.CoroutineScope

/**
 * Holds no state of its own. Every value comes from the caller, and every user event goes out
 * through action or onFixtureDetailsRequested.
 */
@Composable
internal fun SoccerFixturesListContainer(
    viewState: SportsHomeViewState,
    filter: SportsHomeFilter,
    marketFilter: SoccerFilter.MarketFilter?,
    indexOfEventGroup: Int,
    selectedLeague: SportEventGroup?,
    marketFilters: Map<EventPart, List<SoccerFilter.MarketFilter>>,
    groups: List<SportEventGroup>,
    filterMarketFilterId: String?,
    oddFilters: List<SoccerFilter.OddRangeFilter>,
    oddRangeFilterIds: List<String>,
    action: (SportsHomeAction) -> Unit,
    cartInfo: CartBetInfo,
    marketConfiguration: Map<Sport, MarketConfigWithStatus>,
    teamNameMapper: SportsTeamNameMapper,
    onFixtureDetailsRequested: (Int) -> Unit,
    scrollState: LazyListState,
    leaguesPickerVisibility: MutableState<Boolean>,
    leaguesGrouped: List<Pair<String, List<SportEventGroup>>>,
    scope: CoroutineScope,
) {

    // Box draws its children in order, so the gradient, the spinner and the picker are painted
    // over the list rather than pushing it down.
    Box {
        // The 8.dp spacing applies between every row, including the chips and the caps. For
        // example, 3 home items with a non-Home filter and no error give 1+1+1+3+1 = 7 rows.
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .background(LotoColor.soccerBackgroundLight)
                .padding(top = 0.dp),
            state = scrollState,
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            item {
                SportsChipRow(
                    viewState = viewState,
                    filter = filter,
                    action = action,
                )
            }
            // This reads viewState.filter, not the filter parameter passed to the chips. On the
            // Home filter the market, odd-range and league controls are left out.
            if (viewState.filter !is SportsHomeFilter.Home) {
                item {
                    SportsFixturesListContainerContent(
                        viewState = viewState,
                        marketFilters = marketFilters,
                        filterMarketFilterId = filterMarketFilterId,
                        action = action,
                        oddFilters = oddFilters,
                        oddRangeFilterIds = oddRangeFilterIds,
                        marketFilter = marketFilter,
                        indexOfEventGroup = indexOfEventGroup,
                        groups = groups,
                        leaguesPickerVisibility = leaguesPickerVisibility,
                        selectedLeague = selectedLeague,
                    )
                }
            }

            // The error row appears only when errorMessage() returns non-null. It sits above the
            // fixtures, so stale items can still show below it.
            viewState.error?.errorMessage()?.let { error ->
                item {
                    ApiErrorItem(error)(this)
                }
            }

            // An empty list still keeps the chips and both caps. With the Home filter that gives 4
            // rows: chips, message, top and bottom.
            if (viewState.homeItems.isEmpty()) {
                item {
                    // this@Box passes the outer BoxScope, while the trailing (this) is the item's
                    // LazyItemScope, so the message can use both.
                    NoFixturesMessageItem(viewState, this@Box)(this)
                }
            }

            item {
                FixturesListTopItem()
            }

            // Rows are keyed by index only, and each row gets the full list plus its index. The
            // details callback turns the clicked item into its event.event.id before passing it
            // up.
            items(viewState.homeItems.size) { index ->
                SoccerFixturesItemContent(
                    items = viewState.homeItems,
                    action = action,
                    cartInfo = cartInfo,
                    viewState = viewState,
                    marketFilter = marketFilter,
                    marketConfiguration = marketConfiguration,
                    teamNameMapper = teamNameMapper,
                    onFixtureDetailsRequested = { event -> onFixtureDetailsRequested(event.event.id) },
                )(this, index)
            }

            // The bottom cap is always the last row, even when there are no fixtures.
            item {
                FixturesListBottomItem()
            }
        }

        // Top scroll shadow overlay
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(16.dp)
                .background(
                    brush = Brush.verticalGradient(
                        colors = listOf(
                            LotoColor.soccerBackgroundLight,
                            Color.Transparent,
                        ),
                    ),
                ),
        )

        // The spinner is drawn over the list instead of replacing it, so loaded items stay visible
        // while a reload runs.
        if (viewState.isLoading) {
            CircularProgressIndicator(
                modifier = Modifier
                    .align(Alignment.TopCenter)
                    .padding(top = 16.dp),
            )
        }

        // Animated sliding leagues picker - overlay on top of the list
        AnimatedVisibility(
            visible = leaguesPickerVisibility.value,
            enter = expandVertically(),
            exit = shrinkVertically(),
        ) {
            // The picker gets the same MutableState that controls its visibility, so choosing or
            // dismissing inside it can hide it. The scope lets it launch coroutines, such as
            // scroll or animation work, from its click handlers.
            LeaguesPickerAnimatedContent(
                viewState = viewState,
                leaguesGrouped = leaguesGrouped,
                selectedLeague = selectedLeague,
                scope = scope,
                action = action,
                leaguesPickerVisibility = leaguesPickerVisibility,
            )(this)
        }
    }
}
