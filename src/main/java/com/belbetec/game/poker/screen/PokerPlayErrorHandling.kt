/*
 * Turns an API error from a poker play request into a localized message and stores it in the view
 * state as a triggered recoverable error.
 */
package com.belbetec.game.poker.screen

import com.belbetec.common.api.ApiError
import com.belbetec.design.mvibase.triggered
import com.belbetec.game.poker.screen.model.PokerError
import kotlinx.coroutines.flow.update
import com.belbetec.common.R as CommonR
import com.belbetec.playerapp.base.R as BaseR

internal fun PokerViewModel.handlePlayError(error: ApiError) {
    // Only the no-money and no-connection codes get their own text; any other code falls back to
    // the generic server-error message.
    val errorText = when {
        error.errorCode == "error.payment.noMoney" -> stringsProvider.getString(BaseR.string.error_not_enough_cash)
        error.errorCode == "error_no_connection" ->
            stringsProvider.getString(CommonR.string.error_general_no_internet_connection)
        else -> stringsProvider.getString(CommonR.string.error_general_internal_server_error)
    }
    _viewState.update { it.copy(error = triggered(PokerError.Recoverable(errorText))) }
}
