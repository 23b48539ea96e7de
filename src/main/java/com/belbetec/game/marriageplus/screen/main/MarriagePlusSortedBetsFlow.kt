/*
 * Re-emits each upstream bet list ordered by UpdatedAtDescendingComparator, producing one sorted
 * list per upstream list.
 */
package com.belbetec.game.marriageplus.screen.main

import com.belbetec.game.tirajbase.model.TirajMixBet
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class MarriagePlusSortedBetsFlow(
    private val flow: Flow<List<TirajMixBet>>
) : Flow<List<TirajMixBet>> {
    override suspend fun collect(collector: FlowCollector<List<TirajMixBet>>) {
        flow.collect {
            // sortedWith returns a new list and leaves the upstream list untouched, and bets that
            // compare equal keep their order.
            collector.emit(it.sortedWith(UpdatedAtDescendingComparator()))
        }
    }
}
