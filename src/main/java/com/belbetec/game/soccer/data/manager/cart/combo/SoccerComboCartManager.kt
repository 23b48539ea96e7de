/*
 * Declares the combo-cart checkout contract as observable streams plus a checkout trigger. Unlike
 * the single-cart contract, it adds a payout-limit stream and has no agreement setter or state
 * restore.
 */
package com.belbetec.game.soccer.data.manager.cart.combo

import com.belbetec.game.soccer.screen.cart.SoccerCheckoutFailure
import com.belbetec.game.soccer.screen.cart.SoccerCheckoutViewState

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

interface SoccerComboCartManager {
    val agreementAccepted: Flow<Boolean>
    val checkoutViewState: StateFlow<SoccerCheckoutViewState>
    val checkoutInProgress: StateFlow<Boolean>
    val maxPayoutIsReached: Flow<Boolean>
    val failure: SharedFlow<SoccerCheckoutFailure?>

    fun isComboCheckoutEnabled(): Flow<Boolean>
    fun startCheckout()
}
