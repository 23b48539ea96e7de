/*
 * Turns a flow of lists into a flow of booleans, emitting true whenever an emitted list has items.
 */
package com.belbetec.auth.screen.boarding2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class IsNotEmptyFlow<T>(
    private val source: Flow<List<T>>,
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(NotEmptyCollector(collector))
    }
}
