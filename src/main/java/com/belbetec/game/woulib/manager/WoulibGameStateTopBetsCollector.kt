/*
 * Collects top-bet lists into the manager's game state, with each emission replacing topBets
 * entirely, so an empty list clears them.
 */
package com.belbetec.game.woulib.manager

import com.belbetec.game.woulib.manager.model.CrashBetItem

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class WoulibGameStateTopBetsCollector(
    private val manager: WoulibGameSessionManagerImpl
) : FlowCollector<List<CrashBetItem.TopBet>> {

    override suspend fun emit(value: List<CrashBetItem.TopBet>) {
        // The copy keeps crashBetItemList, so this collector and the crash-bets collector can
        // update the same state independently.
        manager._woulibGameState.update { it.copy(topBets = value) }
    }
}
