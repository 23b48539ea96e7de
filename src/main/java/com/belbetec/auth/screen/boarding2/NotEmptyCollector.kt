/*
 * Wraps a boolean collector so each incoming list is passed on as whether it has any elements; an
 * empty list sends false.
 */
package com.belbetec.auth.screen.boarding2

import kotlinx.coroutines.flow.FlowCollector

class NotEmptyCollector<T>(
    private val collector: FlowCollector<Boolean>,
) : FlowCollector<List<T>> {

    override suspend fun emit(value: List<T>) {
        collector.emit(value.isNotEmpty())
    }
}
