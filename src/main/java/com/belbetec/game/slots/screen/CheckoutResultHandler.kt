/*
 * Starts showing a checkout response: it cancels any running result job, then launches showResult
 * in the given scope and stores that job as current.
 */
package com.belbetec.game.slots.screen

import com.belbetec.playerapp.base.api.model.slots.SlotsCheckoutResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class CheckoutResultHandler(
    private val viewModel: SlotsViewModel,
    private val scope: CoroutineScope,
) {

    operator fun invoke(response: SlotsCheckoutResponse) {
        viewModel.jobShowResult?.cancel()
        viewModel.jobShowResult = scope.launch {
            viewModel.showResult(response)
        }
    }
}
