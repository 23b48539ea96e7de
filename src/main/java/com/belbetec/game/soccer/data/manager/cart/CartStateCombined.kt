/*
 * Pairs a cart state with its SoccerCartType, so the two are passed around as one value.
 */
package com.belbetec.game.soccer.data.manager.cart

import com.belbetec.common.deeplink.SoccerCartType

data class CartStateCombined(
    val cartType: SoccerCartType,
    val cartState: CartState
)
