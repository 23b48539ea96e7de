/*
 * Copies the top bets report count and the step duration from each available dominoes
 * configuration into the manager's shared game state.
 */
package com.belbetec.game.dominos.manager

import com.belbetec.base.util.orElse
import com.belbetec.playerapp.base.api.model.dominos.DominoesConfigurationResponse
import com.belbetec.playerapp.base.config.GameConfigState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class ConfigurationCollector(
    private val manager: DominoesGameSessionManagerImpl
) : FlowCollector<GameConfigState.Available<DominoesConfigurationResponse>> {
    override suspend fun emit(value: GameConfigState.Available<DominoesConfigurationResponse>) {
        // Both fields are set in one update, so observers never see one of them changed without
        // the other.
        manager._gameState.update {
            it.copy(
                numberOfTop = value.configuration.topBetsReportCount,
                roundDurationMillis = value.configuration.stepDurationMillis.orElse(1).toInt()
            )
        }
    }
}
