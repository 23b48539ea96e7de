package com.belbetec.game.soccer.data.manager.cart

import com.belbetec.playerapp.base.db.entity.SoccerComboBetItemEntity

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow of the [CartState] derived from each list of combo bet items received from [upstream].
 */
class ComboCartStateFlow(
    private val upstream: Flow<List<SoccerComboBetItemEntity>>,
) : Flow<CartState> {

    override suspend fun collect(collector: FlowCollector<CartState>) {
        // Each collect call runs upstream again; mapping happens in the collecting coroutine.
        upstream.collect(ComboCartStateCollector(collector))
    }
}
