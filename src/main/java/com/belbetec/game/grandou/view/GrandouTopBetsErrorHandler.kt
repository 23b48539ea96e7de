/*
 * On any top-bets API error, sets a recoverable connection error in the view state; the error's
 * details are not used.
 */
package com.belbetec.game.grandou.view

import com.belbetec.common.api.ApiError
import com.belbetec.design.mvibase.triggered
import com.belbetec.game.grandou.model.GrandouError

internal suspend fun GrandouViewModel.onTopBetsError(e: ApiError) {
    updateViewState {
        it.copy(error = triggered(GrandouError.ConnectionErrorRecoverable))
    }
}
