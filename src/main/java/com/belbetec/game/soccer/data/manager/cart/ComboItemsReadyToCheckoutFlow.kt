package com.belbetec.game.soccer.data.manager.cart

import com.belbetec.playerapp.base.db.entity.SoccerComboBetItem

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow that keeps only the items of each upstream list that are in the combo.
 */
class ComboItemsReadyToCheckoutFlow(
    private val upstream: Flow<List<SoccerComboBetItem>>,
) : Flow<List<SoccerComboBetItem>> {
    /**
     * Each collect starts a new upstream collection, and every upstream list gives exactly one
     * downstream emission.
     */
    override suspend fun collect(collector: FlowCollector<List<SoccerComboBetItem>>) {
        upstream.collect(
            ComboItemsReadyToCheckoutCollector(
                downstream = collector,
            )
        )
    }
}
