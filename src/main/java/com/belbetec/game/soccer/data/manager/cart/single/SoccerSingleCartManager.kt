/*
 * Declares the single-cart checkout contract: agreement, view-state, progress and failure streams,
 * plus calls to set the agreement flag, start checkout and restore state. The failure stream
 * carries nullable values, so collectors must handle null.
 */
package com.belbetec.game.soccer.data.manager.cart.single

import com.belbetec.game.soccer.screen.cart.SoccerCheckoutFailure
import com.belbetec.game.soccer.screen.cart.SoccerCheckoutViewState

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

interface SoccerSingleCartManager {
    val agreementAccepted: Flow<Boolean>
    val checkoutViewState: StateFlow<SoccerCheckoutViewState>
    val checkoutInProgress: StateFlow<Boolean>
    val failure: SharedFlow<SoccerCheckoutFailure?>

    fun isSoloCheckoutEnabled(): Flow<Boolean>

    fun onAgreementAccepted(checked: Boolean)
    fun startCheckout()
    fun restoreState()
}
