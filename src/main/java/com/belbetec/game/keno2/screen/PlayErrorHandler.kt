/*
 * Handles a failed play request. A game-configuration-changed error triggers one configuration
 * reload and replay. Any other error sends the screen back to number picking with a recoverable
 * error message. The view model's playConfigurationChanged flag caps the retry at one, and
 * PlayResponseHandler clears it after a response.
 */
package com.belbetec.game.keno2.screen

import com.belbetec.common.R as CommonR
import com.belbetec.common.api.ApiError
import com.belbetec.design.mvibase.triggered
import com.belbetec.game.keno2.screen.model.Keno2Error
import com.belbetec.playerapp.base.R as BaseR

class PlayErrorHandler(
    private val model: Keno2ViewModel,
) {
    suspend operator fun invoke(e: ApiError) {
        // Retry only once after the game configuration has changed
        if (e.errorCode == "error.bet.keno.gameConfigurationChanged" && !model.playConfigurationChanged) {
            // Set before the reload, so a second configuration error during the replay goes to the
            // message branch and does not loop.
            model.playConfigurationChanged = true
            model.reloadConfiguration()
            model.play()
        } else {
            val message = when (e.errorCode) {
                "error.payment.noMoney" -> {
                    model.stringsProvider.getString(BaseR.string.error_not_enough_cash)
                }

                "error_no_connection" -> {
                    model.stringsProvider.getString(CommonR.string.error_general_no_internet_connection)
                }

                else -> {
                    model.stringsProvider.getString(CommonR.string.error_general_internal_server_error)
                }
            }
            model.updateViewState {
                it.copy(
                    gameState = KenoGameState.PickingNumbers(),
                    error = triggered<Keno2Error>(Keno2Error.Recoverable(message))
                )
            }
        }
    }
}
