/*
 * Draws the match details screen for one soccer fixture as a single scrolling column: a header, a
 * row of filter tabs when there are several filters, then the odd sections in list order. Data
 * comes in through viewState, sections, cartInfo and manager, and user choices go back out only
 * through action. For example, picking an odd sends AddOdd wrapping that OddInfo. The selected tab
 * index is the only state this composable keeps itself.
 */
package com.belbetec.game.soccer.screen.details.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.belbetec.common.config.vsText
import androidx.compose.material3.TabRow
import com.belbetec.design.mb.theme.MBAppTheme
import com.belbetec.design.theme.LotoColor
import com.belbetec.game.soccer.data.OddInfo
import com.belbetec.game.soccer.data.manager.cart.CartBetInfo
import com.belbetec.game.soccer.data.manager.fixture.SoccerMarketConfigurationManager
import com.belbetec.game.soccer.screen.details.OddSections
import com.belbetec.game.soccer.screen.details.SoccerMatchDetailsAction
import com.belbetec.game.soccer.screen.details.SoccerMatchDetailsContent
import com.belbetec.game.soccer.screen.details.SoccerMatchDetailsViewState
import com.belbetec.game.soccer.screen.event.home.SportEventDetailsHeader

@Composable
fun SoccerFixtureDetailsContainer(
    viewState: SoccerMatchDetailsViewState,
    sections: OddSections,
    cartInfo: CartBetInfo,
    manager: SoccerMarketConfigurationManager?,
    action: (SoccerMatchDetailsAction) -> Unit,
) {
    // The scroll state is remembered so the scroll position survives recomposition. It drives the
    // outer column, so the header, tabs and sections all scroll together.
    val scrollState = rememberScrollState()
    val fixture = viewState.fixture
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(color = LotoColor.soccerBackgroundLight)
            .verticalScroll(scrollState),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The padded Box is laid out even when there is no fixture, so its padding stays as blank
        // space in that case.
        Box(modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp)) {
            if (fixture != null) {
                SportEventDetailsHeader(fixture, fixture.sport.vsText)
            }
        }
        // The filter tabs are only shown when there is more than one filter to choose from
        if (sections.filters.size > 1) {
            Spacer(modifier = Modifier.size(16.dp))
            // Because this state is remembered inside the if block, it is dropped when the tabs
            // leave composition. If the filter count falls to one and rises again, the index
            // starts over at 0.
            var selectedTabIndex by remember { mutableIntStateOf(0) }
            Surface(
                modifier = Modifier
                    .padding(start = 16.dp, end = 16.dp)
                    .fillMaxWidth()
                    .wrapContentHeight(),
                shape = RoundedCornerShape(8.dp),
                color = LotoColor.soccerBackgroundDark,
            ) {
                // The indicator is drawn from the same selectedTabIndex the row receives. The tabs
                // get a setter that writes the tapped index back, which recomposes the row and
                // moves the indicator.
                TabRow(
                    selectedTabIndex = selectedTabIndex,
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight(),
                    containerColor = Color.Transparent,
                    contentColor = LotoColor.soccerTextPrimary,
                    indicator = { tabPositions ->
                        SoccerFixtureDetailsTabIndicator(selectedTabIndex, tabPositions)
                    },
                    divider = { SoccerFixtureDetailsDivider() },
                    tabs = {
                        SoccerFixtureDetailsTabs(sections, action, selectedTabIndex) { selectedTabIndex = it }
                    }
                )
            }
        }
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(start = 16.dp, top = 16.dp, end = 16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // Headers are drawn whether or not a fixture is present. Markets with odds need the
            // fixture, so with a null fixture only the headers appear.
            sections.sections.forEach { content ->
                when (content) {
                    is SoccerMatchDetailsContent.Header -> SoccerOddSectionHeader(content)
                    is SoccerMatchDetailsContent.MarketWithOdds -> {
                        if (fixture != null) {
                            // Keying remember on action keeps the same lambda instance across
                            // recompositions while action is unchanged. This gives
                            // SoccerOddSectionSection a stable callback instead of a new one on
                            // every pass.
                            val onAddOdd = remember(action) {
                                { oddInfo: OddInfo -> action(SoccerMatchDetailsAction.AddOdd(oddInfo)) }
                            }
                            SoccerOddSectionSection(
                                fixture,
                                cartInfo,
                                content,
                                manager,
                                onAddOdd,
                                modifier = Modifier,
                            )
                        }
                    }
                }
            }
            // Adds 72 dp of empty space after the last section inside the scrolled content, so the
            // scroll range runs 72 dp past the sections themselves.
            Spacer(modifier = Modifier.height(72.dp))
        }
    }
}
