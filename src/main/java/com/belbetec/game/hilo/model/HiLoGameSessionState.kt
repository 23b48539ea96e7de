/*
 * Holds the whole immutable state of one HiLo game session screen in a single data class: the game
 * id, the selected bet list and its bets, past games, connection status, bet offers, the last
 * card, round timing, the wager, one-shot events and paging of the player's bet history.
 */
package com.belbetec.game.hilo.model

import com.belbetec.common.pagination.ListState
import com.belbetec.design.component.playingcard.PlayingCard
import com.belbetec.design.mvibase.StateEventWithContent
import com.belbetec.design.mvibase.consumed
import java.math.BigDecimal
import java.util.Date

/**
 * Every field has a default, so a no-argument instance is a valid empty state: both events start
 * consumed, so nothing is pending, and history paging starts idle at page 0 with no further page
 * allowed.
 */
data class HiLoGameSessionState(
    val gameId: String? = null,
    val selectedBetListType: HiLoBetsType = HiLoBetsType.MyBets,
    val betList: List<HiLoBetItem> = listOf(),
    val higherLowerBetsList: Pair<List<HiLoBetItem.Bet>, List<HiLoBetItem.Bet>> = listOf<HiLoBetItem.Bet>() to listOf(),
    val pastGames: List<HiLoPastGame> = listOf(),
    val connectionState: HiLoConnectionState = HiLoConnectionState.NotConnected,
    val numberOfTop: Int? = null,
    val roundDurationMillis: Int = 1,
    val betOffers: HiLoBetOffersState = HiLoBetOffersState(),
    val lastPlayedCard: PlayingCard? = null,
    val nextCloseTime: Date? = null,
    val gameStartTime: Date? = null,
    val wager: BigDecimal? = null,
    val error: StateEventWithContent<HiLoError> = consumed(),
    val endGameEvent: StateEventWithContent<HiLoEndGameEvent> = consumed(),
    val gameFlow: GameFlow? = null,

    // My bet history page
    val myBetHistoryListState: ListState = ListState.IDLE,
    val myBetHistoryCanPaginate: Boolean = false,
    val myBetHistoryPage: Int = 0,
)
