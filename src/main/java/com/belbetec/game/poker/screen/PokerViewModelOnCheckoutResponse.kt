package com.belbetec.game.poker.screen

import com.belbetec.playerapp.base.api.model.slots.SlotsCheckoutResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Shows the checkout result, cancelling any result still being shown. */
internal suspend fun PokerViewModel.onCheckoutResponse(
    response: SlotsCheckoutResponse,
    scope: CoroutineScope
) {
    // Cancelling first means at most one result is shown at a time.
    jobShowResult?.cancel()
    jobShowResult = scope.launch {
        showResult(response)
    }
}
