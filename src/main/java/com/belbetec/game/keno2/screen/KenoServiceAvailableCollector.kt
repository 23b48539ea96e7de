/*
 * Copies each emitted service-availability flag into the isKenoServiceAvailable field of the view
 * state.
 */
package com.belbetec.game.keno2.screen

import kotlinx.coroutines.flow.FlowCollector

internal class KenoServiceAvailableCollector(private val model: Keno2ViewModel) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        model.updateViewState { copy(isKenoServiceAvailable = value) }
    }

}
