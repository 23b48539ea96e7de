/*
 * Emits true only when the upstream value equals TirajMixBetValidation.Valid, and false for null
 * or any other validation.
 */
package com.belbetec.game.tirajmix.screen.main

import com.belbetec.game.tirajbase.model.TirajMixBetValidation
import kotlinx.coroutines.flow.FlowCollector

class TirajMixValidCollector<T>(
    private val collector: FlowCollector<Boolean>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // A null value passes this cast, but any value that is not a TirajMixBetValidation throws.
        val it = value as TirajMixBetValidation?
        collector.emit(it == TirajMixBetValidation.Valid)
    }
}
