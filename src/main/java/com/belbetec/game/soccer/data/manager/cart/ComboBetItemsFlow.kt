package com.belbetec.game.soccer.data.manager.cart

import com.belbetec.playerapp.base.db.entity.SoccerComboBetItem

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow of the cart's combo bet items, mapped from [upstream] value by value.
 */
class ComboBetItemsFlow(
    private val upstream: Flow<Any?>,
) : Flow<List<SoccerComboBetItem>> {

    /**
     * Each collect call runs upstream again through a new wrapper, so collectors never share one.
     */
    override suspend fun collect(collector: FlowCollector<List<SoccerComboBetItem>>) {
        upstream.collect(ComboBetItemsCollector(collector))
    }
}
