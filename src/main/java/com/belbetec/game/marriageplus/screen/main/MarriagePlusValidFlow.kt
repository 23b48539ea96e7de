/*
 * Turns a stream of bet validation results into booleans, emitting one boolean per upstream
 * result.
 */
package com.belbetec.game.marriageplus.screen.main

import com.belbetec.game.tirajbase.model.TirajMixBetValidation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class MarriagePlusValidFlow(
    private val flow: Flow<TirajMixBetValidation>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect {
            // This is true only for Valid, and every other validation result maps to false.
            collector.emit(it == TirajMixBetValidation.Valid)
        }
    }
}
