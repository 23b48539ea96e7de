/*
 * Holds the whole state of the sports home screen as one immutable value. It covers loading,
 * groups, leagues, available market and odd-range filters, the active filter, rendered items, the
 * last error and the league-picker search text. The defaults describe an empty, non-loading
 * screen.
 */
package com.belbetec.game.soccer.screen.home

import com.belbetec.common.api.ApiError
import com.belbetec.common.api.model.EventPart
import com.belbetec.game.soccer.data.SportEventGroup
import com.belbetec.game.soccer.data.SportGroup
import com.belbetec.game.soccer.data.manager.fixture.SoccerFilter
import com.belbetec.game.soccer.data.manager.fixture.SportsHomeFilter
import com.belbetec.game.soccer.screen.event.home.SportsHomeItem

/**
 * The default Home filter makes checkIfOddFitsLocalFilter accept every odd. The leaguesGrouped
 * field pairs a String key with its leagues.
 */
data class SportsHomeViewState(
    val isLoading: Boolean = false,
    val sportGroups: List<SportGroup> = emptyList(),
    val leagues: List<SportEventGroup> = emptyList(),
    val eventGroups: List<SportEventGroup> = emptyList(),
    val availableMarketFilters: Map<EventPart, List<SoccerFilter.MarketFilter>> = emptyMap(),
    val availableOddFilters: List<SoccerFilter.OddRangeFilter> = emptyList(),
    val filter: SportsHomeFilter = SportsHomeFilter.Home(),
    val homeItems: List<SportsHomeItem> = emptyList(),
    val error: ApiError? = null,
    val leaguesGrouped: List<Pair<String, List<SportEventGroup>>> = emptyList(),
    val searchQueryInLeaguesPicker: String = ""
)
