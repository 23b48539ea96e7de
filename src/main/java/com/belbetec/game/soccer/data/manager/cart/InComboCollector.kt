/*
 * Forwards each combo bet item list with only the items flagged as in the combo, keeping their
 * order; an empty result is still emitted.
 */
package com.belbetec.game.soccer.data.manager.cart

import com.belbetec.playerapp.base.db.entity.SoccerComboBetItem

import kotlinx.coroutines.flow.FlowCollector

internal class InComboCollector(
    private val downstream: FlowCollector<List<SoccerComboBetItem>>
) : FlowCollector<List<SoccerComboBetItem>> {

    override suspend fun emit(value: List<SoccerComboBetItem>) {
        downstream.emit(value.filter { it.isInCombo })
    }
}
