/*
 * Holds the immutable snapshot of state a keno screen renders, covering balance, sound,
 * navigation, game phase, the player's selections, jackpot and pay-table data. Changes are made by
 * copying the data class, and one-shot signals such as exit and error use event wrappers that
 * start out consumed.
 */
package com.belbetec.game.keno2.screen.model

import androidx.compose.runtime.Immutable
import com.belbetec.auth.balance.BalancesState
import com.belbetec.base.currency.CurrencyViewCurrency
import com.belbetec.design.component.bottombar.BottomBarTurboMode
import com.belbetec.design.mvibase.StateEvent
import com.belbetec.design.mvibase.StateEventWithContent
import com.belbetec.design.mvibase.consumed
import com.belbetec.game.keno2.screen.KenoButtonState
import com.belbetec.game.keno2.screen.KenoGameState
import com.belbetec.game.keno2.screen.nav.Keno2Navigation
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentList
import java.math.BigDecimal

/**
 * Defaults describe a screen still loading its configuration: no wager or draw count chosen, zero
 * numbers selected, and an 80-entry list of Unchecked button states. The pay-table prize list
 * starts empty while payTableWinNumbers starts at 10.
 */
@Immutable
data class Keno2ViewState(
    val isLoadingConfiguration: Boolean = true,
    val balance: BalancesState = BalancesState(),
    val isMuted: Boolean = false,
    val navigation: Keno2Navigation = Keno2Navigation.Main,
    val gameState: KenoGameState = KenoGameState.Loading,
    val turboMode: BottomBarTurboMode = BottomBarTurboMode.Normal,
    val selectedNumbers: Int = 0,
    val wagerSelected: BigDecimal? = null,
    val numberOfDrawsSelected: Int? = null,
    val onExitRequested: StateEvent = consumed,
    val error: StateEventWithContent<Keno2Error> = consumed(),
    val exit: StateEvent = consumed,
    val numbersStates: ImmutableList<KenoButtonState> = List(80) { KenoButtonState.Unchecked }
        .toPersistentList(),
    val currency: CurrencyViewCurrency = CurrencyViewCurrency.Points,
    val jackpot: BigDecimal = BigDecimal.ZERO,
    val jackpotCurrency: CurrencyViewCurrency = CurrencyViewCurrency.Points,
    val payTableWinNumbers: Int = 10,
    val payTableWagerSelected: BigDecimal? = null,
    val payTablePrizes: ImmutableList<BigDecimal> = persistentListOf(),
)
