package com.belbetec.game.soccer.data.manager.cart

import com.belbetec.playerapp.base.db.entity.SoccerComboBetItem

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow that maps each upstream list of combo items to the combo insurance status fetched from the API.
 */
class ComboInsuranceStatusFlow(
    private val upstream: Flow<List<SoccerComboBetItem>>,
    private val manager: SoccerBetsCartManagerImpl,
) : Flow<ComboInsuranceStatus> {
    /**
     * Emits one status per upstream list; the API call runs inside emit, so upstream waits until
     * it completes.
     */
    override suspend fun collect(collector: FlowCollector<ComboInsuranceStatus>) {
        upstream.collect(
            ComboInsuranceStatusCollector(
                downstream = collector,
                manager = manager,
            )
        )
    }
}
