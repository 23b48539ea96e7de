/*
 * Launches a coroutine that first shows the prize and later fires the fly trigger, with a delay
 * that grows with the line index so that later lines fly later. It returns the launched Job.
 */
package com.belbetec.game.slots.screen.ui

import androidx.compose.runtime.MutableState

import com.belbetec.game.slots.screen.model.SlotsAnimationTimings

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal fun startPrizeFlyToWinDelays(
    animationScope: CoroutineScope,
    timings: SlotsAnimationTimings,
    line: Int,
    visible: MutableState<Boolean>,
    triggerFlyToWinAnimation: MutableState<Boolean>
) = animationScope.launch {
    delay(timings.prizeFlyingAnimationDelay.toLong())
    visible.value = true

    delay((timings.prizeFlyingAnimationDelayBeforeFly + timings.prizeFlyingAnimationDelay * line).toLong())
    triggerFlyToWinAnimation.value = true
}
