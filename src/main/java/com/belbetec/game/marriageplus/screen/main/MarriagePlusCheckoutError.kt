/*
 * On a failed checkout, this publishes the error state, reloads the balances and turns shuffle
 * off.
 */
package com.belbetec.game.marriageplus.screen.main

import com.belbetec.common.api.ApiError
import com.belbetec.common.arch.ViewState

internal suspend fun MarriagePlusHomeViewModel.handleCheckoutError(e: ApiError) {
    _checkoutViewState.tryEmit(ViewState.Error(e))
    balancesDataSource.reload()

    _shuffleEnabled.tryEmit(false)
}
