/*
 * Cart states, where only the unaccepted-odds case carries extra data, a reason code string; the
 * other three are singletons.
 */
package com.belbetec.game.soccer.data.manager.cart

sealed class CartState {
    data object PickingBets : CartState()
    data object AllBetsAreAccepted : CartState()
    data object HasBetsWithChangedOdds : CartState()

    data class HasUnacceptedOdds(val reasonCode: String) : CartState()
}
