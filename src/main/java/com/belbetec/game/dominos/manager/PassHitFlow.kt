/*
 * Converts each upstream bet list to bet items and splits them into a pair of lists with
 * getPassHitLists, emitting one pair for each upstream list.
 */
package com.belbetec.game.dominos.manager

import com.belbetec.game.dominos.model.DominoesBetItem
import com.belbetec.game.dominos.model.getPassHitLists
import com.belbetec.playerapp.base.api.model.dominos.DominoesBet
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PassHitFlow(
    private val list: Flow<List<DominoesBet>>,
    private val self: DominoesGameSessionManagerImpl
) : Flow<Pair<List<DominoesBetItem.Bet>, List<DominoesBetItem.Bet>>> {
    override suspend fun collect(
        collector: FlowCollector<Pair<List<DominoesBetItem.Bet>, List<DominoesBetItem.Bet>>>
    ) {
        // Conversion runs inside the manager's scope because toBets is an extension declared
        // there.
        list.collect { bets ->
            collector.emit(with(self) { bets.toBets() }.getPassHitLists())
        }
    }
}
