/*
 * Holds one immutable snapshot of a dominoes game session for an MVI-style screen: game identity
 * and timing, bet lists and totals, tiles on the field and discarded, connection status, one-shot
 * effects, and paging data for the user's bet history. Updates are made by copying the snapshot
 * with changed fields.
 */
package com.belbetec.game.dominos.model

import com.belbetec.common.pagination.ListState
import com.belbetec.design.mvibase.StateEventWithContent
import com.belbetec.design.mvibase.consumed
import java.math.BigDecimal
import java.util.Date

/**
 * Every property has a default, so a no-argument call yields the initial state; both effect events
 * start consumed, so a fresh state carries no pending error or tile-played event.
 */
data class DominoesGameSessionState(

    // gameplay
    val gameId: String? = null,
    val top25Bets: List<DominoesBetItem> = emptyList(),
    val myBetHistory: List<DominoesBetItem> = emptyList(),
    val passHitBetsList: Pair<List<DominoesBetItem.Bet>, List<DominoesBetItem.Bet>> =
        emptyList<DominoesBetItem.Bet>() to emptyList<DominoesBetItem.Bet>(),
    val userBetCount: Int = 0,
    val discardedDominoes: List<Tile> = emptyList(),
    val fieldDominoes: List<Tile> = emptyList(),
    val connectionState: DominoesConnectionState = DominoesConnectionState.NotConnected,
    val numberOfTop: Int? = null,
    val roundDurationMillis: Int = 1,
    val betOffers: DominoBetOfferState = DominoBetOfferState(),
    val totalWager: BigDecimal? = null,
    val nextCloseTime: Date? = null,
    val gameStartTime: Date? = null,

    val wager: BigDecimal? = null,

    // Effects
    val error: StateEventWithContent<DominoesError> = consumed(),
    val tilePlayedGameEvent: StateEventWithContent<TilePlayedGameEvent> = consumed(),

    val gameFlow: GameFlow? = null,
    val myBetHistoryListState : ListState = ListState.IDLE,
    val myBetHistoryCanPaginate : Boolean = false,
    val myBetHistoryPage: Int = 0,
)
