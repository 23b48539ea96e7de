package com.belbetec.game.hilo.manager

import com.belbetec.game.hilo.model.HiLoBetItem

import kotlin.Pair

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A cold flow. Each collect subscribes to upstream again and maps every value through
 * MappedBetsCollector.
 */
internal class MappedBetsFlow(
    private val upstream: Flow<Any>,
    private val manager: HiLoGameSessionManagerImpl,
) : Flow<Pair<List<HiLoBetItem.Bet>, List<HiLoBetItem.Bet>>> {
    override suspend fun collect(collector: FlowCollector<Pair<List<HiLoBetItem.Bet>, List<HiLoBetItem.Bet>>>) = upstream.collect(
        MappedBetsCollector(collector, manager)
    )
}
