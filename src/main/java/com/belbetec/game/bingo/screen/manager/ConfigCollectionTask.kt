package com.belbetec.game.bingo.screen.manager

import com.belbetec.playerapp.base.config.GameConfigDataSource

internal class ConfigCollectionTask(
    private val gameConfigDataSource: GameConfigDataSource,
    private val manager: BingoGameSessionManagerImpl,
) {
    /**
     * Suspends while configurationBingo keeps emitting, and only Available states reach
     * BingoConfigCollector.
     */
    suspend fun run() {
        AvailableConfigFlow(gameConfigDataSource.configurationBingo)
            .collect(BingoConfigCollector(manager))
    }
}
