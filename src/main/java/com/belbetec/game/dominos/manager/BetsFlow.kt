/*
 * Maps each raw bet list from the upstream flow to bet items with the session manager's toBets
 * extension and emits the result; every collector starts its own upstream collection.
 */
package com.belbetec.game.dominos.manager

import com.belbetec.game.dominos.model.DominoesBetItem
import com.belbetec.playerapp.base.api.model.dominos.DominoesBet
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BetsFlow(
    private val list: Flow<List<DominoesBet>>,
    private val self: DominoesGameSessionManagerImpl
) : Flow<List<DominoesBetItem.Bet>> {
    override suspend fun collect(collector: FlowCollector<List<DominoesBetItem.Bet>>) {
        // Emits one converted list per upstream list, in the same order.
        list.collect { bets ->
            collector.emit(with(self) { bets.toBets() })
        }
    }
}
