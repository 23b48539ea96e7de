/*
 * Converts each list of stored combo bet item entities into UI models and sorts them with
 * ComboBetItemDescendingOrder before emitting; sortedWith is stable, so items that compare equal
 * keep their entity order.
 */
package com.belbetec.game.soccer.data.manager.cart

import com.belbetec.playerapp.base.db.entity.SoccerComboBetItem
import com.belbetec.playerapp.base.db.entity.SoccerComboBetItemEntity
import com.belbetec.playerapp.base.db.entity.toUiModel

import kotlinx.coroutines.flow.FlowCollector

class UiModelsCollector(
    private val downstream: FlowCollector<List<SoccerComboBetItem>>
) : FlowCollector<List<SoccerComboBetItemEntity>> {

    override suspend fun emit(value: List<SoccerComboBetItemEntity>) {
        downstream.emit(value.map { it.toUiModel() }.sortedWith(ComboBetItemDescendingOrder<SoccerComboBetItem>()))
    }
}
