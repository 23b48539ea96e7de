/*
 * Collects the HiLo configuration into the game state, keeping only the states that are available.
 */
package com.belbetec.game.hilo.manager

import com.belbetec.playerapp.base.config.GameConfigDataSource

class ConfigurationLoader(
    private val gameConfigDataSource: GameConfigDataSource,
    private val manager: HiLoGameSessionManagerImpl,
) {
    /**
     * Suspends for as long as the configuration flow keeps emitting.
     */
    suspend fun load() {
        FilteredFlow(gameConfigDataSource.configurationHiLo)
            .collect(ConfigurationStateCollector(manager))
    }
}
