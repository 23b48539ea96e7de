/*
 * Turns network availability changes into view model actions, so connectivity reaches the screen
 * through the same onActionTriggered path as user input.
 */
package com.belbetec.game.dice_roll.screen

import com.belbetec.playerapp.base.network.NetworkState
import kotlinx.coroutines.flow.FlowCollector

internal class ConnectionStateCollector(
    private val viewModel: DiceRollViewModel,
) : FlowCollector<NetworkState> {
    override suspend fun emit(networkState: NetworkState) {
        when (networkState) {
            NetworkState.Available -> viewModel.onActionTriggered(DiceRollAction.OnConnectionAvailable)
            NetworkState.Disconnected -> viewModel.onActionTriggered(DiceRollAction.OnConnectionLost)
        }
    }
}
