/*
 * Suspends while collecting the bingo configuration through AvailableConfigFlow, handing each
 * value to a new BingoConfigCollector bound to the manager.
 */
package com.belbetec.game.bingo.screen.manager

import com.belbetec.common.api.model.bingo.BingoConfigurationResponse
import com.belbetec.playerapp.base.config.GameConfigDataSource
import com.belbetec.playerapp.base.config.GameConfigState

internal class ConfigCollectionTask(
    private val gameConfigDataSource: GameConfigDataSource,
    private val manager: BingoGameSessionManagerImpl,
) {
    suspend fun run() {
        AvailableConfigFlow(gameConfigDataSource.configurationBingo)
            .collect {
                // The cast succeeds only for GameConfigState.Available instances, and any other
                // value reaching here throws ClassCastException.
                @Suppress("UNCHECKED_CAST")
                BingoConfigCollector(manager).emit(it as GameConfigState.Available<BingoConfigurationResponse>)
            }
    }
}
