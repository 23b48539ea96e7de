/*
 * Declares the combo cart checkout contract: state streams and one-off failure and command streams
 * for the screen, plus calls that start checkout and continue it.
 */
package com.belbetec.game.soccer.data.manager.cart.combo

import com.belbetec.game.soccer.screen.cart.SoccerCheckoutFailure
import com.belbetec.game.soccer.screen.cart.SoccerCheckoutViewState

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

interface SportsComboCartManager {
    val checkoutViewState: StateFlow<SoccerCheckoutViewState>
    val checkoutInProgress: StateFlow<Boolean>
    val agreementAccepted: StateFlow<Boolean>
    val isComboCheckoutEnabled: Flow<Boolean>

    val failure: SharedFlow<SoccerCheckoutFailure>
    val maxPayoutIsReached: Flow<Boolean>

    /**
     * The command type is nested in SportsComboCartManagerImpl.
     */
    val command: SharedFlow<SportsComboCartManagerImpl.Command>

    fun startCheckout()
    fun proceedWithCheckout(proceedWithInsurance: Boolean)
}
