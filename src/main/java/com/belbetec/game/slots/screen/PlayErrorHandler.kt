/*
 * Turns a failed play call into a recoverable error. The ApiError code is mapped to a localized
 * message, and a single state update marks the screen as GettingResultError holding the error and
 * triggers a Recoverable error event carrying that message.
 */
package com.belbetec.game.slots.screen

import com.belbetec.common.api.ApiError
import com.belbetec.design.mvibase.triggered
import com.belbetec.game.slots.R
import com.belbetec.game.slots.screen.model.SlotsError
import com.belbetec.game.slots.screen.model.SlotsScreenState
import kotlinx.coroutines.flow.update

internal class PlayErrorHandler(
    private val viewModel: SlotsViewModel,
) {

    suspend operator fun invoke(e: ApiError) {
        // Only two codes get their own text; every other code, including an empty or unexpected
        // one, gets the generic unknown-error string.
        val error = when (e.errorCode) {
            "error_no_connection" -> {
                viewModel.stringsProvider.getString(
                    com.belbetec.common.R.string.error_general_no_internet_connection,
                )
            }
            "error.payment.noMoney" -> viewModel.stringsProvider.getString(
                R.string.slots_no_available_balance,
            )
            else -> viewModel.stringsProvider.getString(
                R.string.slots_unknown_error,
            )
        }
        viewModel._viewState.update {
            it.copy(
                screenState = SlotsScreenState.GettingResultError(e),
                recoverableError = triggered(SlotsError.Recoverable(error)),
            )
        }
    }
}
