/*
 * When the past-games load succeeds, converts each response into a HiLoPastGame with its card and
 * stores the list in its original order. It then starts the STOMP client.
 */
package com.belbetec.game.hilo.manager

import com.belbetec.design.component.playingcard.PlayingCard
import com.belbetec.design.component.playingcard.getCard
import com.belbetec.game.hilo.model.HiLoPastGame
import com.belbetec.playerapp.base.api.model.hilo.HiloPastGameResponse

import kotlinx.coroutines.flow.update

/**
 * Успех — список прошлых игр.
 */
class PastGamesUpdater(
    private val manager: HiLoGameSessionManagerImpl
) {
    suspend fun update(list: List<HiloPastGameResponse>) {
        manager._gameState.update { state ->
            state.copy(
                pastGames = list.map { pastGame ->
                    HiLoPastGame(
                        pastGame.id,
                        pastGame.created,
                        PlayingCard.getCard(pastGame.result.symbol.name.uppercase())
                    )
                }
            )
        }

        manager.startSTOMPClient()
    }
}
