/*
 * Immutable snapshot of the poker screen state, holding loading flags, balance, navigation, the
 * draw and wager choices, one-shot events and paging data for the bet history. Because it is a
 * data class, updates are made by copying it with changed fields. Two computed properties turn the
 * single turboMode field into animation timings and a poker-specific turbo mode, so those values
 * always follow turboMode.
 */
package com.belbetec.game.poker.screen.model

import com.belbetec.auth.balance.BalancesState
import com.belbetec.base.navigation.TabBarItem
import com.belbetec.common.pagination.ListState
import com.belbetec.design.component.bottombar.BottomBarTurboMode
import com.belbetec.design.mvibase.StateEvent
import com.belbetec.design.mvibase.StateEventWithContent
import com.belbetec.design.mvibase.consumed
import com.belbetec.game.poker.screen.nav.PokerNavigation
import java.math.BigDecimal

data class PokerViewState(
    val isLoading: Boolean = false,
    val configurationFetchingInProgress: Boolean = false,
    val balance: BalancesState = BalancesState(),
    val isMuted: Boolean = false,
    val navigation: PokerNavigation = PokerNavigation.Main,
    val pokerCombinations: List<PokerCombination> = listOf(),
    val screenState: PokerScreenState = PokerScreenState.ReadyToPlay,
    val turboMode: BottomBarTurboMode = BottomBarTurboMode.Normal,
    val normalTimings: PokerAnimationTimings = PokerAnimationTimings.PokerAnimationTimingsNormal,
    val turboTimings: PokerAnimationTimings = PokerAnimationTimings.PokerAnimationTimingsTurbo,
    val numberOfDraws: List<Int> = emptyList(),
    val numberOfDrawsSelected: Int? = 1,
    val wagersAllowed: List<BigDecimal> = emptyList(),
    val wagerSelected: BigDecimal? = null,
    val onExitRequested: StateEvent = consumed,
    val apiError: StateEventWithContent<PokerError> = consumed(),
    val exit: StateEvent = consumed,
    val myBetHistory: List<PokerBet> = listOf(),
    val tabBarItems: List<TabBarItem> = emptyList(),
    val selectedBetListType: PokerBetType = PokerBetType.MyBets,
    val myBetHistoryPage: Int = 0,
    val numberOfTop: Int? = null,
    val myBetHistoryListState: ListState = ListState.IDLE,
    val myBetHistoryCanPaginate: Boolean = false,
) {
    /**
     * Only TurboOn selects turboTimings; both Normal and TurboOff fall back to normalTimings.
     */
    val timings: PokerAnimationTimings
        get() = when (turboMode) {
            BottomBarTurboMode.Normal -> normalTimings
            BottomBarTurboMode.TurboOn -> turboTimings
            BottomBarTurboMode.TurboOff -> normalTimings
        }

    /**
     * Maps each bar mode to the poker enum value of the same name. Like timings, this `when` has
     * no else branch, so a new BottomBarTurboMode value makes both properties fail to compile
     * until it is handled.
     */
    val pokerTurboMode: PokerTurboMode
        get() = when (turboMode) {
            BottomBarTurboMode.Normal -> PokerTurboMode.Normal
            BottomBarTurboMode.TurboOn -> PokerTurboMode.TurboOn
            BottomBarTurboMode.TurboOff -> PokerTurboMode.TurboOff
        }
}
