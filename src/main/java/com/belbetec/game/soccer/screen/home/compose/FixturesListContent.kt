/*
 * Exposes fixturesListItems as a LazyListScope extension under another name, passing each of its
 * seventeen arguments straight through and returning whatever that call returns. It adds no logic,
 * state or ordering of its own, so everything it receives reaches fixturesListItems unchanged,
 * including the shared expanded state.
 */
package com.belbetec.game.soccer.screen.home.compose

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import com.belbetec.game.soccer.data.SportEventGroup
import com.belbetec.game.soccer.data.manager.cart.CartBetInfo
import com.belbetec.game.soccer.data.manager.fixture.SoccerFilter
import com.belbetec.game.soccer.data.manager.fixture.SportsHomeFilter
import com.belbetec.game.soccer.data.manager.team.SportsTeamNameMapper
import com.belbetec.game.soccer.screen.home.SportsHomeAction
import com.belbetec.game.soccer.screen.home.SportsHomeViewState

/**
 * Arguments go by name because several share a type: fixtures and outrights are both List<*>, and
 * eventMap and betMap are both Map<*, *>, so positional passing could swap them without a compile
 * error.
 */
fun LazyListScope.fixturesListContent(
    viewState: SportsHomeViewState,
    filter: SportsHomeFilter,
    onAction: (SportsHomeAction) -> Unit,
    eventMap: Map<*, *>,
    key: String,
    fixtures: List<*>,
    outrights: List<*>,
    marketFilter: SoccerFilter.MarketFilter,
    indexOfEventGroup: Int,
    eventGroups: List<SportEventGroup>,
    expanded: MutableState<Boolean>,
    eventGroup: SportEventGroup,
    boxScope: BoxScope,
    cartBetInfo: CartBetInfo,
    betMap: Map<*, *>,
    teamNameMapper: SportsTeamNameMapper,
    onBetClick: Function1<*, *>
) = fixturesListItems(
    viewState = viewState,
    filter = filter,
    onAction = onAction,
    eventMap = eventMap,
    key = key,
    fixtures = fixtures,
    outrights = outrights,
    marketFilter = marketFilter,
    indexOfEventGroup = indexOfEventGroup,
    eventGroups = eventGroups,
    expanded = expanded,
    eventGroup = eventGroup,
    boxScope = boxScope,
    cartBetInfo = cartBetInfo,
    betMap = betMap,
    teamNameMapper = teamNameMapper,
    onBetClick = onBetClick
)
