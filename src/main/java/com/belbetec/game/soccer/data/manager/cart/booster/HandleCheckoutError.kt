package com.belbetec.game.soccer.data.manager.cart.booster

import com.belbetec.common.api.ApiError
import com.belbetec.game.soccer.screen.cart.SoccerCheckoutFailure

/** Reloads balances, releases checkout state and reports the failure. */
internal suspend fun SportsBoosterCartManagerImpl.handleCheckoutError(
    e: ApiError,
): Unit = run {
    balancesDataSource.reload()
    // The flag clears before the failure is emitted, so failure observers find checkout already
    // idle.
    _checkoutInProgress.tryEmit(value = false)
    _failure.tryEmit(value = SoccerCheckoutFailure.Failure(e = e))
}
