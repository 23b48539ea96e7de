/*
 * On a failed lottery load, emits an empty list to the view model's lotteries flow.
 */
package com.belbetec.game.lottery

import com.belbetec.common.api.ApiError

internal class LotteriesLoadFailedHandler(
    private val model: LotteryActivityViewModel,
) {

    fun handle(apiError: ApiError) {
        model._lotteries.tryEmit(emptyList())
    }
}
