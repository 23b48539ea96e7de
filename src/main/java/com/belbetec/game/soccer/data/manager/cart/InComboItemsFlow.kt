package com.belbetec.game.soccer.data.manager.cart

import com.belbetec.playerapp.base.db.entity.SoccerComboBetItem

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow that keeps only the items of each upstream list that are in the combo.
 */
class InComboItemsFlow(
    private val upstream: Flow<List<SoccerComboBetItem>>,
) : Flow<List<SoccerComboBetItem>> {
    /**
     * A fresh collector is made per collection, so concurrent collections share no state here.
     */
    override suspend fun collect(collector: FlowCollector<List<SoccerComboBetItem>>) {
        upstream.collect(
            InComboItemsCollector(
                downstream = collector,
            )
        )
    }
}
