/*
 * Maps each bet list from the source flow to one acceptance state. Nothing runs until the wrapper
 * is collected. Each collection then collects the source again through a fresh
 * AcceptanceStateFlowCollector.
 */
package com.belbetec.game.marriageplus.screen.confirm

import com.belbetec.game.tirajbase.model.TirajMixBet
import com.belbetec.game.tirajbase.screen.confirm.TirajMixAcceptingState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal fun Flow<List<TirajMixBet>>.acceptanceState(): Flow<TirajMixAcceptingState> = AcceptanceStateFlow(this)

private class AcceptanceStateFlow(
    private val flow: Flow<List<TirajMixBet>>
) : Flow<TirajMixAcceptingState> {
    override suspend fun collect(collector: FlowCollector<TirajMixAcceptingState>) {
        flow.collect(AcceptanceStateFlowCollector(collector))
    }
}
