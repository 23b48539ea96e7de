/*
 * Draws a single position of a lazy home list by reading items[index] and branching on its
 * SportsHomeItem subtype. An event becomes a padded SportEventCard, the two banner kinds become a
 * big or small SportsBannersSlider with different click handlers, and presets become a horizontal
 * LazyRow filled by PresetsRow. The list, cart, view state, filter and market settings are fixed
 * at construction and shared by every call. Callbacks are wrapped in remember, so a row keeps the
 * same lambda across recompositions until its keys change.
 */
package com.belbetec.game.soccer.screen.home.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.belbetec.common.config.Sport
import com.belbetec.common.config.defaultMarkets
import com.belbetec.game.soccer.data.manager.fixture.MarketConfigWithStatus
import com.belbetec.game.soccer.screen.home.SportsHomeAction
import com.belbetec.game.soccer.data.manager.cart.CartBetInfo
import com.belbetec.game.soccer.data.manager.fixture.SoccerFilter
import com.belbetec.game.soccer.data.manager.fixture.SportsHomeFilter
import com.belbetec.game.soccer.data.manager.team.SportsTeamNameMapper
import com.belbetec.game.soccer.screen.event.banner.SportsBannersSlider
import com.belbetec.game.soccer.screen.event.banner.SportsSliderSize
import com.belbetec.game.soccer.screen.event.home.SportEventCard
import com.belbetec.game.soccer.screen.event.home.SportsHomeItem
import com.belbetec.game.soccer.screen.home.SportsHomeViewState

/**
 * Renders one row of the soccer home list: banners, an event card or the presets row.
 */
internal class SoccerFixturesItemContent(
    private val items: List<SportsHomeItem>,
    private val action: (SportsHomeAction) -> Unit,
    private val cartInfo: CartBetInfo,
    private val viewState: SportsHomeViewState,
    private val marketFilter: SoccerFilter.MarketFilter?,
    private val marketConfiguration: Map<Sport, MarketConfigWithStatus>,
    private val teamNameMapper: SportsTeamNameMapper,
    private val onFixtureDetailsRequested: (SportsHomeItem.Event) -> Unit,
) {

    /**
     * The index must lie in 0 until items.size, because List.get throws IndexOutOfBoundsException
     * outside that range.
     */
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        when (val item = items[index]) {
            is SportsHomeItem.Event -> {
                Box(
                    modifier = Modifier.padding(horizontal = 12.dp, vertical = 0.dp),
                    contentAlignment = Alignment.TopStart,
                ) {
                    // Markets resolve in order: a filter with a non-null market shows only that
                    // market (market M gives listOf(M)), otherwise the sport's default markets,
                    // otherwise an empty list. isLive is true only under the Home filter. The
                    // more-click lambda is keyed on the item, so each card opens its own event.
                    // OddFilter is rebuilt only when viewState changes.
                    SportEventCard(
                        event = item.event,
                        markets = marketFilter?.market?.let { listOf(it) }
                            ?: item.event.sport.defaultMarkets.orEmpty(),
                        oddLines = item.lines.linesAll,
                        isLive = viewState.filter is SportsHomeFilter.Home,
                        onMoreClicked = remember(onFixtureDetailsRequested, item) {
                            { onFixtureDetailsRequested(item) }
                        },
                        onOddClicked = remember(action) {
                            { selection -> action(SportsHomeAction.AddOdd(selection)) }
                        },
                        cartInfo = cartInfo,
                        oddFilterCheck = remember(viewState) { OddFilter(viewState) },
                        marketConfiguration = marketConfiguration,
                        teamNameMapper = teamNameMapper,
                    )
                }
            }

            is SportsHomeItem.MainBanners -> {
                // Main and ad banners both send the banner's link as OnBannerClicked.
                SportsBannersSlider(
                    banners = item.banners,
                    onClick = remember(action) { BannerClickHandler(action) },
                    size = SportsSliderSize.Big,
                )
            }

            is SportsHomeItem.AdBanners -> {
                // Ad banners use the small slider and a different handler than main banners, both
                // re-created only when action changes.
                SportsBannersSlider(
                    banners = item.banners,
                    onClick = remember(action) { SecondBannerClickHandler(action) },
                    size = SportsSliderSize.Small,
                )
            }

            is SportsHomeItem.Presets -> {
                // The row has 16dp padding at both ends and 8dp gaps between entries.
                LazyRow(
                    contentPadding = PaddingValues(horizontal = 16.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    // PresetsRow is built from the item, cart and action, then invoked with this
                    // LazyRow's list scope so it can add the row's entries.
                    PresetsRow(item, cartInfo, action)(this)
                }
            }
        }
    }
}
