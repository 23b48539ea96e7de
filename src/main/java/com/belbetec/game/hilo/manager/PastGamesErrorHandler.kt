/*
 * When the past-games load fails, records a recoverable error with the API message and clears past
 * games. It still starts the STOMP client afterwards.
 */
package com.belbetec.game.hilo.manager

import com.belbetec.common.api.ApiError
import com.belbetec.design.mvibase.triggered
import com.belbetec.game.hilo.model.HiLoError

import kotlin.collections.emptyList

import kotlinx.coroutines.flow.update

/**
 * Ошибка — показать сообщение.
 */
class PastGamesErrorHandler(
    private val manager: HiLoGameSessionManagerImpl
) {
    suspend fun handle(e: ApiError) {
        manager._gameState.update {
            it.copy(
                error = triggered(HiLoError.Recoverable(e.errorMessage.toString())),
                pastGames = emptyList()
            )
        }

        // Runs after the state update, as in PastGamesUpdater.
        manager.startSTOMPClient()
    }
}
