package com.belbetec.game.bingo.screen.model

import com.belbetec.base.model.Avatar
import com.belbetec.base.navigation.NavTarget
import com.belbetec.common.api.model.bingo.BingoNumber
import com.belbetec.common.api.model.bingo.BingoWinEvent
import com.belbetec.common.api.model.bingo.BingoWinningCombinationType
import com.belbetec.common.pagination.ListState
import com.belbetec.design.component.playingcard.PlayingCard
import com.belbetec.design.mvibase.StateEventWithContent
import com.belbetec.design.mvibase.consumed

import java.math.BigDecimal
import java.util.Date

/**
 * Represents BingoGameSession data for display and UI state management
 */
data class BingoGameSessionState(
    val gameId: String? = null,
    val selectedCardTableType: BingoCardTableType = BingoCardTableType.AllCards,
    val gameFlow: BingoGameFlow = BingoGameFlow.LoadingScreen,
    val navigation: StateEventWithContent<NavTarget?> = consumed(),
    val connectionState: BingoConnectionState = BingoConnectionState.NotConnected,
    val numberOfTop: Int? = null,
    val currentPlayers: List<Avatar> = emptyList(),
    val roundDurationMillis: Int = 0,
    val resultDrawingDurationMillis: Int = 0,
    val lastPlayedCard: PlayingCard? = null,
    val nextCloseTime: Date? = null,
    val gameStartTime: Date? = null,
    val wager: BigDecimal? = null,
    val error: StateEventWithContent<BingoError?> = consumed(),
    val myWinEvent: StateEventWithContent<BingoWinningCombinationType?> = consumed(),
    val winEvent: StateEventWithContent<BingoWinEvent?> = consumed(),
    val cardTableList: List<BingoCard> = emptyList(),
    val cardTableListState: ListState = ListState.IDLE,
    val cardTableCanPaginate: Boolean = false,
    val cardTablePage: Int = 0,
    val selectedCardList: List<BingoCard> = emptyList(),
    val resultCards: List<BingoCard> = emptyList(),
    val selectedNumbers: List<BingoNumber> = emptyList(),
    val winningCombinations: List<WinningCombination> = emptyList(),
    val myBetHistoryListState: ListState = ListState.IDLE,
    val myBetHistoryCanPaginate: Boolean = false,
    val myBetHistoryPage: Int = 0,
    val minCardCount: Int = 1,
    val bingoBetItemList: List<BingoBetItem> = emptyList(),
    val nextGameTimer: Int? = null
)
