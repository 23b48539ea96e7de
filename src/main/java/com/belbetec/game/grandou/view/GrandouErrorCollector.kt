/*
 * Turns throwables from a flow into a recoverable connection error, wrapped with triggered, in the
 * view state.
 */
package com.belbetec.game.grandou.view

import com.belbetec.design.mvibase.triggered
import com.belbetec.game.grandou.model.GrandouError
import kotlinx.coroutines.flow.FlowCollector

internal class GrandouErrorCollector(
    private val viewModel: GrandouViewModel
) : FlowCollector<Throwable?> {

    override suspend fun emit(value: Throwable?) {
        // A null emission means no error, so the state is left as it is.
        if (value == null) return
        viewModel.updateViewState {
            it.copy(error = triggered(GrandouError.ConnectionErrorRecoverable))
        }
    }
}
