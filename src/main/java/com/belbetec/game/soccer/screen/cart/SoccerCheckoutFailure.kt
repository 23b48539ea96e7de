/*
 * Checkout failures: not enough money, or an ApiError carried in e.
 */
package com.belbetec.game.soccer.screen.cart

import com.belbetec.common.api.ApiError

sealed class SoccerCheckoutFailure {

    object NotEnoughMoney : SoccerCheckoutFailure()

    data class Failure(val e: ApiError) : SoccerCheckoutFailure()
}
