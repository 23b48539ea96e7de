/*
 * Converts loaded draw configurations with the common map extension and publishes them as a
 * success state.
 */
package com.belbetec.game.marriageplus.screen.main

import com.belbetec.common.arch.ViewState
import com.belbetec.common.config.DrawConfigResponse
import com.belbetec.common.config.map

internal suspend fun MarriagePlusHomeViewModel.onLotteriesLoaded(
    list: List<DrawConfigResponse>,
) {
    _lotteries.tryEmit(ViewState.Success(list.map()))
}
