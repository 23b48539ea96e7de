/*
 * Builds a cold flow: every collect call subscribes to source again, wrapping the given collector
 * in FilterIsInstanceCollector.
 */
package com.belbetec.game.woulib.manager

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Поток, оставляющий из исходного только значения [com.belbetec.playerapp.base.config.GameConfigState.Available].
 */
internal class FilterIsInstanceFlow<out R : Any>(private val source: Flow<Any?>) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        source.collect(FilterIsInstanceCollector<R>(collector))
    }
}
