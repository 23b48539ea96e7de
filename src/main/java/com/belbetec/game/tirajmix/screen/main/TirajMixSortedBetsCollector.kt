/*
 * Casts each upstream value to a bets list and passes it downstream sorted by
 * UpdatedAtDescendingComparator.
 */
package com.belbetec.game.tirajmix.screen.main

import com.belbetec.game.tirajbase.model.TirajMixBet
import kotlinx.coroutines.flow.FlowCollector

class TirajMixSortedBetsCollector<T>(
    private val collector: FlowCollector<List<TirajMixBet>?>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // A null or non-list value fails this cast, but element types are not checked here.
        val bets = value as List<TirajMixBet>
        collector.emit(
            bets.sortedWith(
                UpdatedAtDescendingComparator<TirajMixBet>()
            )
        )
    }
}
