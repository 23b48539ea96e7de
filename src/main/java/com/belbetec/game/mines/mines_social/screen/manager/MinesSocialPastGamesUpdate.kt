/*
 * Replaces the past multipliers in the game state with one entry per past game, keeping its id and
 * maximum multiplier. It then starts the STOMP client.
 */
package com.belbetec.game.mines.mines_social.screen.manager

import com.belbetec.game.mines.base.model.MinesPastMultiplier
import com.belbetec.playerapp.base.api.model.mines.MinesPastGameResponse

import kotlinx.coroutines.flow.update

internal fun applyPastGames(
    manager: MinesSocialGameManagerImpl,
    pastGames: List<MinesPastGameResponse>
) {
    manager._gameState.update {
        it.copy(
            pastMultipliers = pastGames.map { pastGame ->
                MinesPastMultiplier(
                    id = pastGame.id,
                    multiplier = pastGame.maxMultiplier
                )
            }
        )
    }
    // Called after the update, so the past multipliers are already in place when the client
    // starts.
    manager.startSTOMPClient()
}
