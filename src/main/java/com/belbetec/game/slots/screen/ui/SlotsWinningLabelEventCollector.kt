/*
 * Copies each winning-label event into winningLabelState. An Idle event also resets totalPrize to
 * zero.
 */
package com.belbetec.game.slots.screen.ui

import androidx.compose.runtime.MutableState
import com.belbetec.game.slots.screen.model.SlotsWinningLabelEvent
import kotlinx.coroutines.flow.FlowCollector
import java.math.BigDecimal

private class SlotsWinningLabelEventCollector(
    private val totalPrize: MutableState<BigDecimal>,
    private val winningLabelState: MutableState<SlotsWinningLabelEvent>
) : FlowCollector<SlotsWinningLabelEvent> {
    override suspend fun emit(value: SlotsWinningLabelEvent) {
        when (value) {
            // Reset prize
            SlotsWinningLabelEvent.Idle -> totalPrize.value = BigDecimal.ZERO
            SlotsWinningLabelEvent.Show -> {}
        }

        // This assignment comes after the when block, so an Idle event clears totalPrize before
        // the label state changes.
        winningLabelState.value = value
    }
}
