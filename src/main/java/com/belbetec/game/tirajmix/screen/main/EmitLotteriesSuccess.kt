/*
 * Converts the draw config responses with the imported common.config map extension and sends the
 * result as a Success state on the lotteries flow.
 */
package com.belbetec.game.tirajmix.screen.main

import com.belbetec.common.arch.ViewState
import com.belbetec.common.config.DrawConfigResponse
import com.belbetec.common.config.map

internal suspend fun TirajMixHomeViewModel.emitLotteriesSuccess(lotteries: List<DrawConfigResponse>) {
    _lotteries.tryEmit(ViewState.Success(lotteries.map()))
}
