/*
 * Holds the bingo screen's entire UI state as one immutable value whose defaults describe a fresh,
 * not-yet-connected screen on its loading step. Fields group the connection, card tables, drawn
 * numbers and winning combinations, bet history paging, wager choice and one-shot events such as
 * navigation, exit, errors and wins, which start consumed so nothing fires on creation. The body
 * properties are derived from the constructor fields when each instance is built.
 */
package com.belbetec.game.bingo.screen.model

import com.belbetec.auth.balance.BalancesState
import com.belbetec.base.currency.CurrencyViewCurrency
import com.belbetec.base.model.Avatar
import com.belbetec.base.navigation.NavTarget
import com.belbetec.base.navigation.TabBarItem
import com.belbetec.common.api.model.bingo.BingoNumber
import com.belbetec.common.api.model.bingo.BingoWinEvent
import com.belbetec.common.api.model.bingo.BingoWinningCombinationType
import com.belbetec.common.pagination.ListState
import com.belbetec.design.mvibase.StateEvent
import com.belbetec.design.mvibase.StateEventWithContent
import com.belbetec.design.mvibase.consumed
import java.math.BigDecimal

/**
 * Equality and copy use only these constructor parameters; the body values below stay out of
 * equals but are recomputed on every copy.
 */
data class BingoViewState(
    val connectionState: BingoConnectionState = BingoConnectionState.NotConnected,
    val balance: BalancesState = BalancesState(),
    val isMuted: Boolean = false,
    val gameFlow: BingoGameFlow = BingoGameFlow.LoadingScreen,
    val navigation: StateEventWithContent<NavTarget?> = consumed(),

    val cardTableType: BingoCardTableType = BingoCardTableType.AllCards,
    val currentPlayers: List<Avatar> = listOf(),
    val availableCards: List<BingoCard> = listOf(),
    val selectedCards: List<BingoCard> = listOf(),
    val resultCards: List<BingoCard> = listOf(),
    val cardTableListState: ListState = ListState.IDLE,
    val cardTableCanPaginate: Boolean = false,

    val selectedNumbers: List<BingoNumber> = listOf(),
    val winningCombinations: List<WinningCombination> = listOf(),
    val winningAnimation: StateEvent = consumed,

    val myBetHistoryCanPaginate: Boolean = false,
    val myBetHistoryListState: ListState = ListState.IDLE,
    val bingoBetItemList: List<BingoBetItem> = listOf(),
    val numberOfTop: Int? = null,

    val wagersAllowed: List<BigDecimal> = listOf(),
    val wagerSelected: BigDecimal? = null,
    val currency: CurrencyViewCurrency = CurrencyViewCurrency.Points,

    val onExitRequested: StateEvent = consumed,
    val exit: StateEvent = consumed,
    val apiError: StateEventWithContent<BingoError?> = consumed(),

    val myWinEvent: StateEventWithContent<BingoWinningCombinationType?> = consumed(),
    val winEvent: StateEventWithContent<BingoWinEvent?> = consumed(),

    val tabBarItems: List<TabBarItem> = listOf(),
    val roundDurationMillis: Int? = null,
    val nextGameTimer: Int? = null,
    val minCardCount: Int = 1
) {
    // True only while gameFlow is LoadingScreen, so a default instance reports loading.
    val isLoading = gameFlow == BingoGameFlow.LoadingScreen

    // Not clamped at zero: with minCardCount 1 and three selected cards it is -2.
    val remainingCardsSelected = minCardCount - selectedCards.size
    // True exactly when remainingCardsSelected is zero or less; with the default minCardCount of
    // 1, an empty selection gives false.
    val enoughCardsSelected = selectedCards.size >= minCardCount
}
