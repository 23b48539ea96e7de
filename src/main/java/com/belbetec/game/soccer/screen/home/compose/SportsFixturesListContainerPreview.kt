/*
 * Fills a SportsHomeViewState with fixed data and draws SoccerFixturesListContainer with it for
 * the IDE preview. The state holds two sport groups, three event groups, two odd range filters, a
 * Home filter and one football event. The callbacks passed alongside do nothing and the team name
 * mapper returns names unchanged, so the container renders without a view model, repository or
 * database. Everything is built inside the preview function without remember, so each
 * recomposition starts from the same values apart from the event's start date.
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
 * The function takes no parameters, so the IDE can call it directly to render the preview.
 */
@Composable
@Preview
fun SoccerFixturesListContainerPreview() {
    // Only the Home filter uses this group. It shares id "1" and the name "Football" with the
    // second entry in sportGroups, but it carries one custom group, "Popular", where that entry
    // has none, so the filter and the group list hold two different objects.
    val firstSportGroup = SportGroup(
        id = "1",
        name = "Football",
        sport = Sport.Football,
        customGroups = listOf(SportEventGroup(
            id = "1",
            name = "Popular",
            type = SportEventGroupPlayerResponse.Type.CUSTOM,
            locationName = "Turkey",
        )),
        leagues = emptyList(),
        marketFilters = emptyList(),
        oddFilters = emptyList(),
    )

    // The single event is live: its status is "LIVE" and its startDate is the moment of
    // composition. Both participants are named "Manchester United", and scores are tied to them by
    // participantId, so the home side "1234" has 2 and the away side "123" has 1. Its odds list is
    // empty and its odd lines hold no groups.
    val homeState = SportsHomeViewState(
        sportGroups = listOf(
            SportGroup(
                id = "0",
                name = "Popular",
                sport = null,
                customGroups = emptyList(),
                leagues = emptyList(),
                marketFilters = emptyList(),
                oddFilters = emptyList(),
            ),
            SportGroup(
                id = "1",
                name = "Football",
                sport = Sport.Football,
                customGroups = emptyList(),
                leagues = emptyList(),
                marketFilters = emptyList(),
                oddFilters = emptyList(),
            )
        ),
        eventGroups = listOf(
            SportEventGroup(
                id = "1",
                name = "Popular",
                type = SportEventGroupPlayerResponse.Type.CUSTOM,
                locationName = "Turkey",
            ),
            SportEventGroup(
                id = "2",
                name = "All",
                type = SportEventGroupPlayerResponse.Type.CUSTOM,
                locationName = "Turkey",
            ),
            SportEventGroup(
                id = "3",
                name = "League AAA",
                type = SportEventGroupPlayerResponse.Type.CUSTOM,
                locationName = "Ukraine",
            ),
        ),
        // The pairs below are only created, not put, so the resulting map stays empty.
        availableMarketFilters = buildMap {
            // All three pairs use the same key, EventPart.ORDINARY_TIME, and the same
            // Market.OVER_UNDER; they differ only in idInt and titleInt.
            EventPart.ORDINARY_TIME to SoccerFilter.MarketFilter(
                market = Market.OVER_UNDER,
                eventPart = EventPart.ORDINARY_TIME,
                idInt = "0",
                titleInt = "ooo",
            )

            EventPart.ORDINARY_TIME to SoccerFilter.MarketFilter(
                market = Market.OVER_UNDER,
                eventPart = EventPart.ORDINARY_TIME,
                idInt = "1",
                titleInt = "ooo1",
            )

            EventPart.ORDINARY_TIME to SoccerFilter.MarketFilter(
                market = Market.OVER_UNDER,
                eventPart = EventPart.ORDINARY_TIME,
                idInt = "2",
                titleInt = "ooo2",
            )
        },
        availableOddFilters = listOf(
            SoccerFilter.OddRangeFilter(
                oddFrom = BigDecimal.ZERO,
                oddTo = BigDecimal.TEN,
                idInt = "0",
                titleInt = "ooo"
            ),
            SoccerFilter.OddRangeFilter(
                oddFrom = BigDecimal.ZERO,
                oddTo = BigDecimal.TEN,
                idInt = "1",
                titleInt = "ooo1"
            )
        ),
        filter = SportsHomeFilter.Home(
            sportGroup = firstSportGroup
        ),
        items = listOf(
            SportsHomeItem.Event(
                event = SportEvent(
                    eventId = 1,
                    league = SportLeague(
                        id = "L1",
                        logoUrl = null,
                        title = "Premier League"
                    ),
                    marketFilterFulltime = null,
                    odds = emptyList(),
                    eventGroup = null,
                    eventSource = null,
                    startDate = Date(),
                    status = "LIVE",
                    canBeOnTV = true,
                    sport = Sport.Football,
                    state = null,
                    nesAvailable = false,
                    statusVersion = 1,
                    participants = listOf(
                        SportParticipantEntity(
                            id = "123",
                            name = "Manchester United",
                            role = "AWAY_TEAM"
                        ),
                        SportParticipantEntity(
                            id = "1234",
                            name = "Manchester United",
                            role = "HOME_TEAM"
                        ),
                    ),
                    score = SportScoreEntity(
                        eventParts = null,
                        regular = listOf(
                            SportParticipantScoreEntity(participantId = "123", value = 1),
                            SportParticipantScoreEntity(participantId = "1234", value = 2),
                        )
                    ),
                    eventLiveStatus = null,
                ),
                oddLines = SoccerOddLines(groupedOddLines = emptyList()),
                cashoutProbability = null,
            )
        ),
        availableLobbyFilterGroupList = emptyList(),
    )

    // remember keeps one lambda instance across recompositions, so the container receives the same
    // action parameter each time; the lambda drops every action it gets.
    val action = remember {
        { action: SportsHomeAction -> Unit }
    }

    // Identity mapping: "Manchester United" becomes a SportsTeamName whose origTeamName and
    // teamName are both "Manchester United". The object is not remembered, so each recomposition
    // creates a new one.
    val teamNameMapper = object : SportsTeamNameMapper {
        override fun mapTeamName(teamName: String): SportsTeamName = SportsTeamName(
            origTeamName = teamName,
            teamName = teamName
        )
    }

    // Ignores the fixture id it receives, so tapping a fixture in the preview opens nothing.
    val onFixtureDetailsRequested = remember {
        { id: Int -> }
    }

    // Whatever the container reports through this remembered callback is dropped.
    val scrollToTopConsumed = remember { {} }

    // The container gets no market configuration and a cart with no bets and a zero combo wager,
    // so it draws the list with an empty cart; event takes the consumed value imported from the
    // mvibase package.
    SoccerFixturesListContainer(
        viewState = homeState,
        action = action,
        marketConfiguration = emptyMap(),
        teamNameMapper = teamNameMapper,
        cartInfo = CartBetInfo(
            bets = emptyList(),
            comboWager = BigDecimal.ZERO,
        ),
        onFixtureDetailsRequested = onFixtureDetailsRequested,
        scrollToTopConsumed = scrollToTopConsumed,
        event = consumed,
    )
}
