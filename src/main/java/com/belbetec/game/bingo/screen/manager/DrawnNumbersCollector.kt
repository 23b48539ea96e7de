/*
 * Replaces the selected numbers in game state with each emitted list of drawn numbers, keeping the
 * list's order.
 */
package com.belbetec.game.bingo.screen.manager

import com.belbetec.common.api.model.bingo.BingoNumber

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class DrawnNumbersCollector(
    private val manager: BingoGameSessionManagerImpl,
) : FlowCollector<List<BingoNumber>> {
    override suspend fun emit(value: List<BingoNumber>) {
        manager._gameState.update { it.copy(selectedNumbers = value) }
    }
}
