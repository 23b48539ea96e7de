/*
 * Turns a checkout ApiError into the next screen state posted to _screenState, where the first
 * matching check wins.
 */
package com.belbetec.game.lottery

import com.belbetec.common.api.ApiError
import com.belbetec.game.lottery.state.LotteryViewState

import java.math.BigDecimal

internal suspend fun LotteryActivityViewModel.handleCheckoutError(
    sum: BigDecimal,
    availableToPlay: BigDecimal,
    e: ApiError
) {
    when {
        // Both PIN errors post the same AskPin state, whose second value is the balance left after
        // the stake: availableToPlay 50 and sum 20 give 30.
        e.isPinInvalidError() -> _screenState.postValue(
            LotteryViewState.AskPin(sum, availableToPlay - sum)
        )

        e.isPinTokenInvalidError() -> _screenState.postValue(
            LotteryViewState.AskPin(sum, availableToPlay - sum)
        )

        e.isNoActiveDrawError -> _screenState.postValue(
            LotteryViewState.WrongGameTime
        )

        else -> _screenState.postValue(
            LotteryViewState.Failed(e)
        )
    }
}
