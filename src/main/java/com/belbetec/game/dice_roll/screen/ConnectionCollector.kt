/*
 * Maps each connection state onto the view state's loading flag and error event, and writes both
 * in one atomic update of the view model's state flow.
 */
package com.belbetec.game.dice_roll.screen

import com.belbetec.design.mvibase.consumed
import com.belbetec.design.mvibase.triggered
import com.belbetec.game.dice_roll.model.DiceRollConnectionState
import com.belbetec.game.dice_roll.model.DiceRollError
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class ConnectionCollector(
    private val viewModel: DiceRollViewModel,
) : FlowCollector<DiceRollConnectionState> {
    override suspend fun emit(connectionState: DiceRollConnectionState) {
        viewModel._viewState.update { diceRollState ->
            diceRollState.copy(
                isLoading = connectionState == DiceRollConnectionState.Connecting,
                error = if (connectionState == DiceRollConnectionState.DisconnectedWithFailedReconnect) {
                    triggered(DiceRollError.ConnectionErrorNonRecoverable)
                } else {
                    // Any other connection state replaces the error with a consumed event, so an
                    // earlier non-recoverable error does not stay pending.
                    consumed()
                },
            )
        }
    }
}
