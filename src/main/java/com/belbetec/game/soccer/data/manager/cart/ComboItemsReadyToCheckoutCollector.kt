/*
 * Forwards each upstream list of combo bet items downstream, keeping in their order only the items
 * whose isInCombo flag is set.
 */
package com.belbetec.game.soccer.data.manager.cart

import com.belbetec.playerapp.base.db.entity.SoccerComboBetItem

import kotlinx.coroutines.flow.FlowCollector

class ComboItemsReadyToCheckoutCollector(
    private val downstream: FlowCollector<List<SoccerComboBetItem>>,
) : FlowCollector<List<SoccerComboBetItem>> {
    override suspend fun emit(value: List<SoccerComboBetItem>) {
        downstream.emit(value.filter { it.isInCombo })
    }
}
