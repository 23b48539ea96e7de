/*
 * Holds one immutable snapshot of the mines social screen: wallet balance, sound setting, tab bar,
 * payout table, wager choices and display currency. The round itself sits in a nested game state
 * object, and three one-shot events carry API errors and exit requests.
 */
package com.belbetec.game.mines.mines_social.screen.model

import com.belbetec.auth.balance.BalancesState
import com.belbetec.base.currency.CurrencyViewCurrency
import com.belbetec.base.navigation.TabBarItem
import com.belbetec.design.mvibase.StateEvent
import com.belbetec.design.mvibase.StateEventWithContent
import com.belbetec.design.mvibase.consumed
import com.belbetec.game.mines.base.model.MinesError
import com.belbetec.playerapp.base.api.model.mines.MinesSocialConfigurationResponse
import java.math.BigDecimal

/**
 * Every field has a default, so the no-argument constructor gives a usable starting state. The
 * three events start as consumed, so a fresh state carries no pending error or exit. defaultWager
 * stays null until a value is supplied.
 */
data class MinesSocialViewState(
    val balance: BalancesState = BalancesState(),
    val isMuted: Boolean = false,

    /**
     * Items for tab bar.
     */
    val tabBarItems: List<TabBarItem> = emptyList(),

    /**
     * Payouts for game.
     */
    val payouts: List<MinesSocialConfigurationResponse.Payout> = emptyList(),

    /**
     * Available wagers.
     */
    val wagersAllowed: List<BigDecimal> = emptyList(),

    /**
     * The default wager.
     */
    val defaultWager: BigDecimal? = null,

    /**
     * The currency to display.
     */
    val currency: CurrencyViewCurrency = CurrencyViewCurrency.Points,

    /**
     * Game state.
     */
    val gameState: MinesSocialGameState = MinesSocialGameState(),

    val apiError: StateEventWithContent<MinesError> = consumed(),
    val onExitRequested: StateEvent = consumed,
    val exit: StateEvent = consumed,
)
