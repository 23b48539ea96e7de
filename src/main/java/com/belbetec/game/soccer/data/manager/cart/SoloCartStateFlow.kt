package com.belbetec.game.soccer.data.manager.cart

import com.belbetec.playerapp.base.db.entity.SoccerBetEntity

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow of the [CartState] derived from each list of single bets received from [upstream].
 */
class SoloCartStateFlow(
    private val upstream: Flow<List<SoccerBetEntity>>,
) : Flow<CartState> {

    override suspend fun collect(collector: FlowCollector<CartState>) {
        // Mapping runs in the collecting coroutine, with no buffering between upstream and
        // collector.
        upstream.collect(SoloCartStateCollector(collector))
    }
}
