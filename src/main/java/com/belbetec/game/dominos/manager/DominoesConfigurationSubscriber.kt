package com.belbetec.game.dominos.manager

import com.belbetec.playerapp.base.config.GameConfigDataSource

/**
 * Наблюдает [GameConfigDataSource.configurationDominoes] и переносит из каждого
 * [GameConfigState.Available] количество ТОП ставок и длительность шага в [DominoesGameSessionState].
 */
internal class DominoesConfigurationSubscriber(
    private val gameConfigDataSource: GameConfigDataSource,
    private val manager: DominoesGameSessionManagerImpl,
) {
    /**
     * Стартует сбор конфигурации. Возвращается, когда upstream-flow завершается.
     */
    suspend fun subscribe() {
        // Suspends while upstream keeps emitting, so run it in its own coroutine; cancelling that
        // coroutine stops the updates.
        ConfigurationAvailableFlow(gameConfigDataSource.configurationDominoes)
            .collect(ConfigurationCollector(manager))
    }
}
