/*
 * Stores each emitted pair of bet lists as higherLowerBetsList in the game state, replacing the
 * previous pair.
 */
package com.belbetec.game.hilo.manager

import com.belbetec.game.hilo.model.HiLoBetItem

import kotlin.Pair

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

/**
 * Пара списков ставок.
 */
class BetListsCollector(
    private val manager: HiLoGameSessionManagerImpl
) : FlowCollector<Pair<List<HiLoBetItem.Bet>, List<HiLoBetItem.Bet>>> {
    override suspend fun emit(value: Pair<List<HiLoBetItem.Bet>, List<HiLoBetItem.Bet>>) {
        // update reapplies this copy if another write happens at the same time, so no other state
        // field is lost.
        manager._gameState.update {
            it.copy(higherLowerBetsList = value)
        }
    }
}
