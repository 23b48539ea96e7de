/*
 * Screen states, where ShowingResult records which draw is shown and whether its prize is visible.
 */
package com.belbetec.game.slots.screen.model

sealed class SlotsScreenState {
    data object ReadyToPlay : SlotsScreenState()
    data object GettingResult : SlotsScreenState()
    data class GettingResultError(val error: Throwable) : SlotsScreenState()
    data class ShowingResult(
        val currentDraw: Int,
        val totalDraws: Int,
        val result: SlotResult,
        val showPrize: Boolean
    ) : SlotsScreenState() {
        /**
         * Throws if currentDraw is out of range or if that draw is not a SlotResultSpin.
         */
        val currentSpin: SlotResultSpin
            get() = result.draws[currentDraw] as SlotResultSpin
    }
}
