/*
 * Turns each emitted cart list into one count and forwards it downstream, so every upstream
 * emission yields exactly one Int.
 */
package com.belbetec.game.soccer.data.manager.cart

import com.belbetec.playerapp.base.db.entity.SoccerComboBetItem

import kotlinx.coroutines.flow.FlowCollector

internal class ComboBetCountCollector(
    private val downstream: FlowCollector<Int>,
) : FlowCollector<MutableList<SoccerComboBetItem>> {
    override suspend fun emit(value: MutableList<SoccerComboBetItem>) {
        // Counts combo bets that have not been checked out yet
        value.count {
            it.isInCombo && it.checkoutInfo == null
        }.let {
            // An empty list emits 0.
            downstream.emit(it)
        }
    }
}
