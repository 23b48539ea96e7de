package com.belbetec.game.woulib.manager

import kotlinx.coroutines.flow.FlowCollector

/**
 * Коллектор, игнорирующий значения потока.
 */
internal object UnitCollector : FlowCollector<Unit> {
    /**
     * Values are dropped, so collecting only drives the upstream side effects.
     */
    override suspend fun emit(value: Unit) {
        // Intentionally ignored
    }
}
