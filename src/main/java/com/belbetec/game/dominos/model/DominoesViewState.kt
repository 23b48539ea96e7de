/*
 * Holds, as one immutable value, everything the dominoes game screen draws and reacts to. Any
 * change is made by building a new instance with copy, which leaves earlier snapshots as they
 * were.
 */
package com.belbetec.game.dominos.model

import com.belbetec.auth.balance.BalancesState
import com.belbetec.base.navigation.TabBarItem
import com.belbetec.common.pagination.ListState
import com.belbetec.design.mvibase.StateEvent
import com.belbetec.design.mvibase.StateEventWithContent
import com.belbetec.design.mvibase.consumed
import java.math.BigDecimal
import java.util.Date
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

/**
 * A fresh instance starts loading, with no wager chosen, empty tile and bet lists, bet history
 * idle on page zero, pagination off, and the tabs Game, TopBets, MyBets and Rules in that order.
 * Every StateEvent field starts consumed, so no one-time exit, reload, tile-played or error event
 * is pending until a copy sets one.
 */
data class DominoesViewState(
    val isLoading: Boolean = true,
    val balance: BalancesState = BalancesState(),
    val isMuted: Boolean = false,
    val wagerSelected: BigDecimal? = null,
    val wagersAllowed: List<BigDecimal> = emptyList(),
    val totalWager: BigDecimal? = null,
    val closeTime: Date? = null,
    val gameStartTime: Date? = null,
    val gameFlow: GameFlow? = null,
    val fieldDominoes: List<Tile> = emptyList(),
    val discardedDominoes: List<Tile> = emptyList(),
    val numberOfTopBets: Int? = null,
    val top25: ImmutableList<DominoesBetItem> = persistentListOf(),
    val myBetHistory: ImmutableList<DominoesBetItem> = persistentListOf(),
    val betOfferState: DominoBetOfferState = DominoBetOfferState(),
    val gameSceneInitialized: Boolean = false,
    val onExitRequested: StateEvent = consumed,
    val exit: StateEvent = consumed,
    val tilePlayedGameEvent: StateEventWithContent<TilePlayedGameEvent> = consumed(),
    val webViewReloadEvent: StateEvent = consumed,
    val error: StateEventWithContent<DominoesError> = consumed(),
    val passBetsList: ImmutableList<DominoesBetItem.Bet> = persistentListOf(),
    val hitBetsList: ImmutableList<DominoesBetItem.Bet> = persistentListOf(),
    val userBetCount: Int = 0,
    val myBetHistoryListState: ListState = ListState.IDLE,
    val canPaginate: Boolean = false,
    val myBetHistoryPage: Int = 0,
    val tabBarItems: List<TabBarItem> = listOf(
        TabBarItem.Game,
        TabBarItem.TopBets,
        TabBarItem.MyBets,
        TabBarItem.Rules
    ),
)
