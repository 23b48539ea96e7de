/*
 * Stores each emitted list of button states in the view state as a persistent list, replacing the
 * previous numbersStates.
 */
package com.belbetec.game.keno2.screen

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import kotlinx.collections.immutable.toPersistentList

class NumbersStatesCollector(private val model: Keno2ViewModel) : FlowCollector<List<KenoButtonState>> {

    override suspend fun emit(value: List<KenoButtonState>) {
        model._viewState.update { it.copy(numbersStates = value.toPersistentList()) }
    }
}
