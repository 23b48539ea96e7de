/*
 * Forwards each upstream list downstream, filtered to the items marked isInCombo in their order.
 * An empty list goes on as empty.
 */
package com.belbetec.game.soccer.data.manager.cart

import com.belbetec.playerapp.base.db.entity.SoccerComboBetItem

import kotlinx.coroutines.flow.FlowCollector

class InComboItemsCollector(
    private val downstream: FlowCollector<List<SoccerComboBetItem>>,
) : FlowCollector<List<SoccerComboBetItem>> {
    override suspend fun emit(value: List<SoccerComboBetItem>) {
        downstream.emit(value.filter { it.isInCombo })
    }
}
