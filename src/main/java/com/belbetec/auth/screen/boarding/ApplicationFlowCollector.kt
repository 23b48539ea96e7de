/*
 * Adapts a stream of lists into a Boolean stream, with one output for each input list.
 */
package com.belbetec.auth.screen.boarding

import com.belbetec.auth.api.ApplicationName
import kotlinx.coroutines.flow.FlowCollector

internal class ApplicationFlowCollector(
    private val downstream: FlowCollector<Boolean>,
    private val viewModel: BoardingViewModel,
) : FlowCollector<List<*>> {
    override suspend fun emit(value: List<*>) {
        // An empty list gives false; applicationName is read again on every emission.
        downstream.emit(value.isNotEmpty() && viewModel.applicationName == ApplicationName.Belbetec)
    }
}
