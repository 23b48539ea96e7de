/*
 * Mirrors each emitted bet list into the manager's game state, replacing betList wholesale, so an
 * empty emission clears it.
 */
package com.belbetec.game.hilo.manager

import com.belbetec.game.hilo.model.HiLoBetItem

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

/**
 * Список ставок.
 */
class BetItemsCollector(
    private val manager: HiLoGameSessionManagerImpl
) : FlowCollector<List<HiLoBetItem>> {
    override suspend fun emit(value: List<HiLoBetItem>) {
        manager._gameState.update { it.copy(betList = value) }
    }
}
