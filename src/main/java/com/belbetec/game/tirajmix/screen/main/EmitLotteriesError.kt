/*
 * Sends an Error state carrying the API error to the view model's lotteries flow.
 */
package com.belbetec.game.tirajmix.screen.main

import com.belbetec.common.api.ApiError
import com.belbetec.common.arch.ViewState

internal suspend fun TirajMixHomeViewModel.emitLotteriesError(error: ApiError) {
    _lotteries.tryEmit(ViewState.Error(error))
}
