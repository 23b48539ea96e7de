package com.belbetec.game.soccer.data.manager.cart.booster

/** Does nothing. */
private suspend fun noOpCheckoutAction() {
}
