/*
 * Feeds each emitted list of crash bets into the manager's game state, replacing the previous
 * crashBetItemList as a whole.
 */
package com.belbetec.game.woulib.manager

import com.belbetec.game.woulib.manager.model.CrashBetItem

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class WoulibGameStateCrashBetsCollector(
    private val manager: WoulibGameSessionManagerImpl
) : FlowCollector<List<CrashBetItem>> {

    override suspend fun emit(value: List<CrashBetItem>) {
        // The copy keeps the other game-state fields, such as topBets, unchanged.
        manager._woulibGameState.update { it.copy(crashBetItemList = value) }
    }
}
