/*
 * Keeps only past games with status "ENDED", maps each to a WoulibPastGame and emits the list to
 * the manager's past-games flow, then loads the game session for the same user.
 */
package com.belbetec.game.woulib.manager

import com.belbetec.game.woulib.manager.model.WoulibPastGame
import com.belbetec.playerapp.base.api.model.woulib.WoulibPastGamesResponse

class LoadPastGamesCollector(
    private val manager: WoulibGameSessionManagerImpl,
    private val userId: Long?,
) : suspend (List<WoulibPastGamesResponse>) -> Unit {
    override suspend fun invoke(data: List<WoulibPastGamesResponse>) {
        // The !! assertions throw if an ENDED entry has no multiplier or no end value.
        manager._pastGames.tryEmit(data.filter { it.status == "ENDED" }.map { pastGame ->
            WoulibPastGame(pastGame.betId, pastGame.multiplier!!, pastGame.ended!!)
        })
        manager.loadGameSession(userId)
    }
}
