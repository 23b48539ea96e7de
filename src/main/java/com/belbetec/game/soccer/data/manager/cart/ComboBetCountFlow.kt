/*
 * Maps a flow of cart lists to a flow of pending combo-bet counts.
 */
package com.belbetec.game.soccer.data.manager.cart

import com.belbetec.playerapp.base.db.entity.SoccerComboBetItem

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ComboBetCountFlow(
    private val flow: Flow<MutableList<SoccerComboBetItem>>,
) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        // Each collect call subscribes to the upstream flow again.
        flow.collect(ComboBetCountCollector(collector))
    }
}
