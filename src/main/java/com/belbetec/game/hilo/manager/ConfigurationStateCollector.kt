/*
 * Copies the top-bets report count and the round duration from each available HiLo configuration
 * into the game state. Every emission overwrites the earlier values.
 */
package com.belbetec.game.hilo.manager

import com.belbetec.playerapp.base.api.model.hilo.HiLoConfigurationResponse
import com.belbetec.playerapp.base.config.GameConfigState

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

/**
 * Коллектор для конфигурации
 */
class ConfigurationStateCollector(
    private val manager: HiLoGameSessionManagerImpl
) : FlowCollector<GameConfigState.Available<HiLoConfigurationResponse>> {
    override suspend fun emit(configState: GameConfigState.Available<HiLoConfigurationResponse>) {
        // Only these two fields change. The rest of the state is carried over by copy.
        manager._gameState.update {
            it.copy(
                numberOfTop = configState.configuration.topBetsReportCount,
                roundDurationMillis = configState.configuration.roundDurationMillis.toInt()
            )
        }
    }
}
