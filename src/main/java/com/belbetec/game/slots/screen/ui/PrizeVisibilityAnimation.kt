/*
 * Shows a line's prize after one delay, then sets the flight trigger after a further delay that
 * grows with the line number.
 */
package com.belbetec.game.slots.screen.ui

import androidx.compose.runtime.MutableState

import com.belbetec.game.slots.screen.model.SlotsAnimationTimings

import kotlinx.coroutines.delay

private class PrizeVisibilityAnimation(
    private val timings: SlotsAnimationTimings,
    private val line: Int,
    private val visible: MutableState<Boolean>,
    private val triggerFlyToWinAnimation: MutableState<Boolean>
) {
    suspend fun animate() {
        delay(timings.prizeFlyingAnimationDelay)
        visible.value = true
        delay(timings.prizeFlyingAnimationDelayBeforeFly + timings.prizeFlyingAnimationDelay * line)
        triggerFlyToWinAnimation.value = true
    }
}
