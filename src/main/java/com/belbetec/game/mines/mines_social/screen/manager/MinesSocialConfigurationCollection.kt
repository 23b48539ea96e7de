/*
 * Feeds the Mines Social configuration flow, narrowed to available states, into the background
 * music collector.
 */
package com.belbetec.game.mines.mines_social.screen.manager

import com.belbetec.playerapp.base.config.GameConfigDataSource

internal suspend fun collectMinesSocialConfiguration(
    gameConfigDataSource: GameConfigDataSource,
    manager: MinesSocialGameManagerImpl
) {
    // Returns only when the configuration flow completes or collection is cancelled.
    AvailableConfigFlow(gameConfigDataSource.configurationMinesSocial)
        .collect(MinesSocialBackgroundMusicCollector(manager))
}
