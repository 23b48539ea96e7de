/*
 * Declares the single cart checkout contract: state streams, a failure stream, and calls that set
 * agreement, start checkout and restore state.
 */
package com.belbetec.game.soccer.data.manager.cart.single

import com.belbetec.game.soccer.screen.cart.SoccerCheckoutFailure
import com.belbetec.game.soccer.screen.cart.SoccerCheckoutViewState

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

interface SportsSingleCartManager {
    val checkoutViewState: StateFlow<SoccerCheckoutViewState>
    val checkoutInProgress: StateFlow<Boolean>
    /**
     * Exposed as a plain Flow, not a StateFlow; set through onAgreementAccepted.
     */
    val agreementAccepted: Flow<Boolean>
    val isSoloCheckoutEnabled: Flow<Boolean>

    val failure: SharedFlow<SoccerCheckoutFailure>

    fun onAgreementAccepted(checked: Boolean)
    fun startCheckout()
    fun restoreState()
}
