/*
 * Adapts an untyped flow collector. Each emitted value is cast to a list of HiLoBet, converted by
 * the manager's toBets, then split by getHigherLowerLists into the pair sent downstream.
 */
package com.belbetec.game.hilo.manager

import com.belbetec.game.hilo.model.HiLoBetItem
import com.belbetec.game.hilo.model.getHigherLowerLists
import com.belbetec.playerapp.base.api.model.hilo.HiLoBet

import kotlin.Pair

import kotlinx.coroutines.flow.FlowCollector

internal class MappedBetsCollector<T>(
    private val collector: FlowCollector<Pair<List<HiLoBetItem.Bet>, List<HiLoBetItem.Bet>>>,
    private val manager: HiLoGameSessionManagerImpl,
) : FlowCollector<T> {
    /**
     * The cast checks only that the value is a List, because element types are erased.
     */
    override suspend fun emit(value: T) = collector.emit((value as List<HiLoBet>).run {
        manager.toBets(this).getHigherLowerLists()
    })

}
