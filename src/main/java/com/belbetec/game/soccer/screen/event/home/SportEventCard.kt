/*
 * Renders one sporting event as a rounded, full-width card whose layout depends on the event's
 * sport and on how many markets are passed in. A saveable expand flag decides whether the vertical
 * odds list gets all odd lines or only the preview subset. hasPreview decides whether the header
 * offers an expand button or a more-bets hint. Every branch except Unknown delegates to
 * SportEventCardHeader and places the odds either in extraContent as a horizontal row or in
 * footerContent as a vertical list. Odd taps, cart bets and the filter are forwarded unchanged to
 * those list views, and a tap anywhere on the card calls onMoreClicked.
 */
package com.belbetec.game.soccer.screen.event.home

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.belbetec.common.config.Market
import com.belbetec.common.config.Sport
import com.belbetec.common.config.vsText
import com.belbetec.design.mb.theme.MBAppTheme
import com.belbetec.design.theme.LotoColor
import com.belbetec.game.soccer.data.OddInfo
import com.belbetec.game.soccer.data.OddListLine
import com.belbetec.game.soccer.data.SportEvent
import com.belbetec.game.soccer.data.manager.cart.CartBetInfo
import com.belbetec.game.soccer.data.manager.fixture.MarketConfigWithStatus
import com.belbetec.game.soccer.data.manager.team.SportsTeamNameMapper
import com.belbetec.game.soccer.screen.bet.SportsBetButtonStyle
import com.belbetec.game.soccer.screen.details.SoccerOddLines
import com.belbetec.game.soccer.screen.details.isPreviewAvailable
import com.belbetec.game.soccer.screen.details.linesPreview
import com.belbetec.game.soccer.screen.home.compose.HorizontalSportOddListView
import com.belbetec.game.soccer.screen.home.compose.VerticalSportOddListView
import com.belbetec.playerapp.base.api.model.soccer.SportOddResponse

/**
 * Holds no state apart from the expand flag: the caller owns the event, markets, odd lines and
 * cart, and receives user actions through onMoreClicked and onOddClicked. oddFilterCheck is never
 * called here; it is passed untouched to whichever odds list view a branch shows.
 */
@Composable
fun SportEventCard(
    event: SportEvent,
    markets: List<Market>,
    oddLines: List<OddListLine>,
    cartInfo: CartBetInfo,
    marketConfiguration: Map<Sport, MarketConfigWithStatus>,
    teamNameMapper: SportsTeamNameMapper,
    isLive: Boolean,
    onMoreClicked: () -> Unit,
    onOddClicked: (OddInfo) -> Unit,
    oddFilterCheck: (SportOddResponse) -> Boolean,
) {
    // Keyed on the event id, so a different event rendered in the same slot starts collapsed
    // again. The same event keeps its expanded state across recomposition and saved-state restore.
    // It starts as false, meaning collapsed.
    val expandAllLines = rememberSaveable(event.id.toString()) { mutableStateOf(false) }
    // Recomputed on every recomposition from the raw lines and markets. Branches that use it show
    // the expand button when it is true and set showMoreBets when it is false, so those two flags
    // are never both true in such branches.
    val hasPreview = SoccerOddLines(oddLines).isPreviewAvailable(markets)
    // While collapsed, the subset from linesPreview is used; once the header reports expansion,
    // the full oddLines list replaces it. Only the vertical lists read this value, and horizontal
    // lists always receive every line. Example: a collapsed Football card with hasPreview true
    // shows the preview and the button. Pressing the button sets expandAllLines to true, the
    // function recomposes and the footer receives all odd lines.
    val oddLinesToDisplay = if (!expandAllLines.value) SoccerOddLines(oddLines).linesPreview(markets) else oddLines
    // clickable comes before padding in the chain, so the whole card, including its 12 dp inset,
    // calls onMoreClicked. The background with 16 dp rounded corners is drawn under all of it.
    Box(
        modifier = Modifier
            .background(color = LotoColor.soccerBackgroundDark, shape = RoundedCornerShape(16.dp))
            .fillMaxWidth()
            .wrapContentHeight()
            .clickable { onMoreClicked() }
            .padding(12.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // Each arm renders at most one header, and where the odds go depends on the sport and, for
        // several sports, on markets.size.
        when (event.sport) {
            // Gets a plain text placeholder with no header, odds or expand control, though the
            // surrounding card is still clickable.
            Sport.Unknown -> {
                Text("Unknown sport")
            }

            // Always uses the vertical list, whatever the number of markets, with the expand
            // toggle governed by hasPreview.
            Sport.Football -> {
                // Column headers are empty here because the odds go into the footer slot rather
                // than into extraContent.
                SportEventCardHeader(
                    event = event,
                    markets = markets,
                    marketConfiguration = marketConfiguration,
                    teamNameMapper = teamNameMapper,
                    subtitle = event.sport.vsText,
                    showSportHeader = isLive,
                    showMoreBets = !hasPreview,
                    showMoreButton = hasPreview,
                    moreButtonExpanded = expandAllLines.value,
                    betColumnHeaders = emptyList(),
                    onShowMoreButtonPressed = { expandAllLines.value = it },
                    extraContent = null,
                    footerContent = {
                        VerticalSportOddListView(
                            oddLines = oddLinesToDisplay,
                            betsInCart = cartInfo.bets,
                            modifier = Modifier.padding(0.dp),
                            oddFilterCheck = oddFilterCheck,
                            onOddClicked = onOddClicked
                        )
                    }
                )
            }

            // Has three layouts. A single overtime two-way market gives a horizontal two-line row.
            // Any other single market gives the expandable vertical list. Zero or two-plus markets
            // give a three-line row under three column labels.
            Sport.Basketball -> {
                // Exactly one market selects one of the two single-market layouts below.
                if (markets.size == 1) {
                    // markets.size is 1 here, so firstOrNull never returns null in this branch.
                    val market = markets.firstOrNull()
                    if (market == Market.TWO_WAY_RESULT_INCLUDING_OVERTIME) {
                        // Both showMoreBets and the expand button are off, so expandAllLines has
                        // no visible effect in this layout even though the callback can still
                        // write it.
                        SportEventCardHeader(
                            event = event,
                            markets = markets,
                            marketConfiguration = marketConfiguration,
                            teamNameMapper = teamNameMapper,
                            subtitle = event.sport.vsText,
                            showSportHeader = isLive,
                            showMoreBets = false,
                            showMoreButton = false,
                            moreButtonExpanded = expandAllLines.value,
                            betColumnHeaders = emptyList(),
                            onShowMoreButtonPressed = { expandAllLines.value = it },
                            extraContent = {
                                Row(verticalAlignment = Alignment.CenterVertically) {
                                    // Receives the full oddLines list rather than the preview,
                                    // since this layout has no collapsed state.
                                    HorizontalSportOddListView(
                                        markets = markets,
                                        oddLines = oddLines,
                                        betsInCart = cartInfo.bets,
                                        style = SportsBetButtonStyle.TwoLines,
                                        oddFilterCheck = oddFilterCheck,
                                        modifier = Modifier.padding(0.dp),
                                        onOddClick = onOddClicked
                                    )
                                }
                            },
                            footerContent = null
                        )
                    } else {
                        // showMoreBets is fixed to false here, unlike Football. When no preview
                        // exists, the header gets neither the button nor the more-bets flag.
                        SportEventCardHeader(
                            event = event,
                            markets = markets,
                            marketConfiguration = marketConfiguration,
                            teamNameMapper = teamNameMapper,
                            subtitle = event.sport.vsText,
                            showSportHeader = isLive,
                            showMoreBets = false,
                            showMoreButton = hasPreview,
                            moreButtonExpanded = expandAllLines.value,
                            betColumnHeaders = emptyList(),
                            onShowMoreButtonPressed = { expandAllLines.value = it },
                            extraContent = null,
                            footerContent = {
                                VerticalSportOddListView(
                                    oddLines = oddLinesToDisplay,
                                    betsInCart = cartInfo.bets,
                                    modifier = Modifier.padding(0.dp),
                                    oddFilterCheck = oddFilterCheck,
                                    onOddClicked = onOddClicked
                                )
                            }
                        )
                    }
                } else {
                    // Reached for zero markets or for two or more. The labels Andikap, Gayan and
                    // Total are passed as betColumnHeaders, showMoreBets is always true and no
                    // expand button is shown. Example: two markets land here and show three-line
                    // buttons over all odd lines.
                    SportEventCardHeader(
                        event = event,
                        markets = markets,
                        marketConfiguration = marketConfiguration,
                        teamNameMapper = teamNameMapper,
                        subtitle = event.sport.vsText,
                        showSportHeader = isLive,
                        showMoreBets = true,
                        showMoreButton = false,
                        moreButtonExpanded = expandAllLines.value,
                        betColumnHeaders = listOf("Andikap", "Gayan", "Total"),
                        onShowMoreButtonPressed = { expandAllLines.value = it },
                        extraContent = {
                            Row(verticalAlignment = Alignment.CenterVertically) {
                                // The ThreeLines style goes with the three column labels above,
                                // and oddLines is passed whole, so the expand flag does not change
                                // what this row shows.
                                HorizontalSportOddListView(
                                    markets = markets,
                                    oddLines = oddLines,
                                    betsInCart = cartInfo.bets,
                                    style = SportsBetButtonStyle.ThreeLines,
                                    oddFilterCheck = oddFilterCheck,
                                    modifier = Modifier.padding(0.dp),
                                    onOddClick = onOddClicked
                                )
                            }
                        },
                        footerContent = null
                    )
                }
            }

            // Does not check markets.size; only the first market decides the layout.
            Sport.Tennis -> {
                // An empty markets list yields null, which does not equal TWO_WAY_RESULT, so it
                // falls through to the vertical layout.
                val market = markets.firstOrNull()
                if (market == Market.TWO_WAY_RESULT) {
                    // For example, a list starting with TWO_WAY_RESULT and followed by other
                    // markets still lands here. It shows the two-line horizontal row with
                    // showMoreBets true, because only the first entry is compared.
                    SportEventCardHeader(
                        event = event,
                        markets = markets,
                        marketConfiguration = marketConfiguration,
                        teamNameMapper = teamNameMapper,
                        subtitle = event.sport.vsText,
                        showSportHeader = isLive,
                        showMoreBets = true,
                        showMoreButton = false,
                        moreButtonExpanded = expandAllLines.value,
                        betColumnHeaders = emptyList(),
                        onShowMoreButtonPressed = { expandAllLines.value = it },
                        extraContent = {
                            Row(verticalAlignment = Alignment.CenterVertically) {
                                // Like the other horizontal rows, this gets every odd line and
                                // ignores expandAllLines.
                                HorizontalSportOddListView(
                                    markets = markets,
                                    oddLines = oddLines,
                                    betsInCart = cartInfo.bets,
                                    style = SportsBetButtonStyle.TwoLines,
                                    oddFilterCheck = oddFilterCheck,
                                    modifier = Modifier.padding(0.dp),
                                    onOddClick = onOddClicked
                                )
                            }
                        },
                        footerContent = null
                    )
                } else {
                    // Mirrors the Football layout, except that extraContent receives an empty
                    // lambda instead of null.
                    SportEventCardHeader(
                        event = event,
                        markets = markets,
                        marketConfiguration = marketConfiguration,
                        teamNameMapper = teamNameMapper,
                        subtitle = event.sport.vsText,
                        showSportHeader = isLive,
                        showMoreBets = !hasPreview,
                        showMoreButton = hasPreview,
                        moreButtonExpanded = expandAllLines.value,
                        betColumnHeaders = emptyList(),
                        onShowMoreButtonPressed = { expandAllLines.value = it },
                        extraContent = {},
                        footerContent = {
                            VerticalSportOddListView(
                                oddLines = oddLinesToDisplay,
                                betsInCart = cartInfo.bets,
                                modifier = Modifier.padding(0.dp),
                                oddFilterCheck = oddFilterCheck,
                                onOddClicked = onOddClicked
                            )
                        }
                    )
                }
            }

            // Checks only the size. One market of any kind gives the expandable vertical list, and
            // any other count, including zero, gives the three-column row.
            Sport.Hockey -> {
                if (markets.size == 1) {
                    // Same flag pairing as Football: the expand button appears only when
                    // hasPreview is true, and the more-bets flag appears otherwise.
                    SportEventCardHeader(
                        event = event,
                        markets = markets,
                        marketConfiguration = marketConfiguration,
                        teamNameMapper = teamNameMapper,
                        subtitle = event.sport.vsText,
                        showSportHeader = isLive,
                        showMoreBets = !hasPreview,
                        showMoreButton = hasPreview,
                        moreButtonExpanded = expandAllLines.value,
                        betColumnHeaders = emptyList(),
                        onShowMoreButtonPressed = { expandAllLines.value = it },
                        extraContent = null,
                        footerContent = {
                            VerticalSportOddListView(
                                oddLines = oddLinesToDisplay,
                                betsInCart = cartInfo.bets,
                                modifier = Modifier.padding(0.dp),
                                oddFilterCheck = oddFilterCheck,
                                onOddClicked = onOddClicked
                            )
                        }
                    )
                } else {
                    // Uses the same three labels and ThreeLines style as multi-market Basketball.
                    // The expand callback is wired, but the button is hidden.
                    SportEventCardHeader(
                        event = event,
                        markets = markets,
                        marketConfiguration = marketConfiguration,
                        teamNameMapper = teamNameMapper,
                        subtitle = event.sport.vsText,
                        showSportHeader = isLive,
                        showMoreBets = true,
                        showMoreButton = false,
                        moreButtonExpanded = expandAllLines.value,
                        betColumnHeaders = listOf("Andikap", "Gayan", "Total"),
                        onShowMoreButtonPressed = { expandAllLines.value = it },
                        extraContent = {
                            Row(verticalAlignment = Alignment.CenterVertically) {
                                // Receives all oddLines, so expansion has no effect on this row.
                                HorizontalSportOddListView(
                                    markets = markets,
                                    oddLines = oddLines,
                                    betsInCart = cartInfo.bets,
                                    style = SportsBetButtonStyle.ThreeLines,
                                    oddFilterCheck = oddFilterCheck,
                                    modifier = Modifier.padding(0.dp),
                                    onOddClick = onOddClicked
                                )
                            }
                        },
                        footerContent = null
                    )
                }
            }

            // MMA and Boxing share this arm and follow the same size rule as Hockey.
            Sport.MMA, Sport.Boxing -> {
                // A single market of any kind gives the vertical list with the hasPreview-driven
                // toggle.
                if (markets.size == 1) {
                    SportEventCardHeader(
                        event = event,
                        markets = markets,
                        marketConfiguration = marketConfiguration,
                        teamNameMapper = teamNameMapper,
                        subtitle = event.sport.vsText,
                        showSportHeader = isLive,
                        showMoreBets = !hasPreview,
                        showMoreButton = hasPreview,
                        moreButtonExpanded = expandAllLines.value,
                        betColumnHeaders = emptyList(),
                        onShowMoreButtonPressed = { expandAllLines.value = it },
                        extraContent = null,
                        footerContent = {
                            VerticalSportOddListView(
                                oddLines = oddLinesToDisplay,
                                betsInCart = cartInfo.bets,
                                modifier = Modifier.padding(0.dp),
                                oddFilterCheck = oddFilterCheck,
                                onOddClicked = onOddClicked
                            )
                        }
                    )
                } else {
                    // Only two column labels, Gayan and Total, are passed here, yet the row below
                    // still uses the ThreeLines style; the label count and the button style are
                    // set independently.
                    SportEventCardHeader(
                        event = event,
                        markets = markets,
                        marketConfiguration = marketConfiguration,
                        teamNameMapper = teamNameMapper,
                        subtitle = event.sport.vsText,
                        showSportHeader = isLive,
                        showMoreBets = true,
                        showMoreButton = false,
                        moreButtonExpanded = expandAllLines.value,
                        betColumnHeaders = listOf("Gayan", "Total"),
                        onShowMoreButtonPressed = { expandAllLines.value = it },
                        extraContent = {
                            Row(verticalAlignment = Alignment.CenterVertically) {
                                // Gets the whole oddLines list, so expandAllLines does not change
                                // this layout.
                                HorizontalSportOddListView(
                                    markets = markets,
                                    oddLines = oddLines,
                                    betsInCart = cartInfo.bets,
                                    style = SportsBetButtonStyle.ThreeLines,
                                    oddFilterCheck = oddFilterCheck,
                                    modifier = Modifier.padding(0.dp),
                                    onOddClick = onOddClicked
                                )
                            }
                        },
                        footerContent = null
                    )
                }
            }
        }
    }
}

/**
 * Draws only a text label inside the app theme, not a SportEventCard, so it needs no sample event,
 * markets or odds data.
 */
@Preview(showBackground = true)
@Composable
private fun Preview() {
    MBAppTheme {
        Text(text = "SportEventCard")
    }
}
