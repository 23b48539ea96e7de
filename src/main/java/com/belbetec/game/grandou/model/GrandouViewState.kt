/*
 * Holds the immutable state a game screen renders. It mixes plain values (balance, wagers, draw
 * counts, bets per number, bet lists) with one-shot events such as error, exit and game results,
 * which default to consumed so a fresh state fires nothing. Each update makes a new instance,
 * usually through copy, and the derived total wager is recomputed whenever a new instance is
 * built.
 */
package com.belbetec.game.grandou.model

import com.belbetec.auth.balance.BalancesState
import com.belbetec.base.currency.CurrencyViewCurrency
import com.belbetec.common.pagination.ListState
import com.belbetec.design.component.bottombar.BottomBarTurboMode
import com.belbetec.design.mvibase.StateEvent
import com.belbetec.design.mvibase.StateEventWithContent
import com.belbetec.design.mvibase.consumed
import com.belbetec.playerapp.base.api.ListViewState
import com.belbetec.playerapp.base.api.model.bigsix.BigSixConfigurationResponse
import java.math.BigDecimal
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.ImmutableMap
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.persistentMapOf

/**
 * A default instance starts loading, in the number-picking state, with its bet list loading.
 * totalWager sums the bet amounts and multiplies by the selected draw count, using 1 when none is
 * selected. For example, bets of 2 and 3 over 4 draws give 20, and with no draw count they give 5.
 */
data class GrandouViewState(
    val error: StateEventWithContent<GrandouError> = consumed(),
    val onExitRequested: StateEvent = consumed,
    val exit: StateEvent = consumed,
    val isLoading: Boolean = true,
    val isMuted: Boolean = false,
    val balance: BalancesState = BalancesState(),
    val currency: CurrencyViewCurrency = CurrencyViewCurrency.Points,
    val payouts: ImmutableList<BigSixConfigurationResponse.BetConfiguration>? = null,
    val numberOfDrawsSelected: Int? = null,
    val numberOfDrawsAllowed: ImmutableList<Int> = persistentListOf(),
    val wagerSelected: BigDecimal? = null,
    val wagersAllowed: ImmutableList<BigDecimal> = persistentListOf(),
    val gameState: GrandouGameState = GrandouGameState.PickingNumbers,
    val drawResult: GrandouDrawResult? = null,
    val turboMode: BottomBarTurboMode = BottomBarTurboMode.Normal,
    val bets: ImmutableMap<GrandouNumber, BigDecimal> = persistentMapOf(),
    val wheelRollDuration: Long = 0,
    val topBets: ImmutableList<GrandouBetItem.TopBet> = persistentListOf(),
    val myBets: ImmutableList<GrandouBetItem> = persistentListOf(),
    val myBetsListState: ListViewState = ListViewState(false, ListState.LOADING),
    val myBetsError: Throwable? = null,
    val gameResults: StateEventWithContent<ImmutableList<GrandouTurnDetails>> = consumed()
) {
    /** Total wager made by player summed up across the repeated draws
     */
    val totalWager: BigDecimal = bets.values.fold(BigDecimal.ZERO, BigDecimal::add)
        .multiply(BigDecimal(numberOfDrawsSelected ?: 1))
}
