/*
 * Reports a failed lottery load by publishing an error state holding the API error.
 */
package com.belbetec.game.marriageplus.screen.main

import com.belbetec.common.api.ApiError
import com.belbetec.common.arch.ViewState

internal suspend fun MarriagePlusHomeViewModel.onLotteriesFailed(e: ApiError) {
    _lotteries.tryEmit(ViewState.Error(e))
}
