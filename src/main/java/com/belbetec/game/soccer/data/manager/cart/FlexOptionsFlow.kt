/*
 * Exposes the flex options for a flow of combo bet items: each collection runs the source through
 * a new FlexOptionsCollector bound to the given manager, which calls the API once per upstream
 * list.
 */
package com.belbetec.game.soccer.data.manager.cart

import com.belbetec.game.soccer.screen.cart.combo.flex.SoccerComboFlexOption
import com.belbetec.playerapp.base.db.entity.SoccerComboBetItem

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class FlexOptionsFlow(
    private val source: Flow<List<SoccerComboBetItem>>,
    private val manager: SoccerBetsCartManagerImpl
) : Flow<List<SoccerComboFlexOption>> {

    override suspend fun collect(collector: FlowCollector<List<SoccerComboFlexOption>>) {
        source.collect(FlexOptionsCollector(collector, manager))
    }
}
