package com.belbetec.game.soccer.data.manager.cart.booster

import com.belbetec.playerapp.base.api.model.soccer.booster.SoccerBoosterCheckoutResponse

/** Reloads balances, applies a successful cart checkout and releases checkout state. */
internal suspend fun SportsBoosterCartManagerImpl.handleCheckoutResponse(
    response: SoccerBoosterCheckoutResponse,
) {
    // ignore result
    balancesDataSource.reload()
    // The result is applied before the in-progress flag clears, so the flag stays true until it is
    // in.
    applyCheckoutResult(checkoutResult = response)
    _checkoutInProgress.tryEmit(value = false)
}
