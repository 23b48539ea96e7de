package com.belbetec.auth.screen.boarding

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits whether the source list is non-empty and the application is Belbetec.
 */
internal class ApplicationFlowMapper(
    private val source: Flow<List<*>>,
    private val viewModel: BoardingViewModel,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Every collection wraps its collector anew, so each emitted list goes through
        // ApplicationFlowCollector.
        source.collect(ApplicationFlowCollector(collector, viewModel))
    }
}
