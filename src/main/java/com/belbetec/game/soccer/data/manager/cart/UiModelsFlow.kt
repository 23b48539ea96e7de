/*
 * Adapts a flow of combo bet item entities into a flow of sorted UI models; each collect call
 * collects the source afresh through a new UiModelsCollector, so collectors share no state.
 */
package com.belbetec.game.soccer.data.manager.cart

import com.belbetec.playerapp.base.db.entity.SoccerComboBetItem
import com.belbetec.playerapp.base.db.entity.SoccerComboBetItemEntity

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class UiModelsFlow(
    private val source: Flow<List<SoccerComboBetItemEntity>>
) : Flow<List<SoccerComboBetItem>> {

    override suspend fun collect(collector: FlowCollector<List<SoccerComboBetItem>>) {
        source.collect(UiModelsCollector(collector))
    }
}
