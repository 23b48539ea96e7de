/*
 * Subscribes to the crash configuration stream for the manager's game type, keeps only Available
 * states and passes each one to BackgroundMusicCollector.
 */
package com.belbetec.game.woulib.manager

import com.belbetec.playerapp.base.api.model.woulib.WoulibConfigurationResponse
import com.belbetec.playerapp.base.config.GameConfigDataSource
import com.belbetec.playerapp.base.config.GameConfigState

internal class ConfigurationLoader(
    private val gameConfigDataSource: GameConfigDataSource,
    private val manager: WoulibGameSessionManagerImpl,
) {
    /**
     * Suspends for as long as the configuration flow keeps emitting.
     */
    suspend fun load() {
        FilterIsInstanceFlow<GameConfigState.Available<WoulibConfigurationResponse>>(
            gameConfigDataSource.configurationCrash(manager.gameType)
        ).collect(BackgroundMusicCollector(manager))
    }
}
