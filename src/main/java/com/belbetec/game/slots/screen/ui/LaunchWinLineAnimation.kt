/*
 * Runs runLineWinAnimation for one line in a new child coroutine of the receiver scope and returns
 * its Job, so cancelling the scope stops it.
 */
package com.belbetec.game.slots.screen.ui

import androidx.compose.runtime.MutableState
import com.belbetec.game.slots.screen.model.SlotsAnimationTimings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private fun CoroutineScope.launchWinLineAnimation(
    timings: SlotsAnimationTimings,
    line: Int,
    visible: MutableState<Boolean>,
    triggerFlyToWinAnimation: MutableState<Boolean>
) = launch {
    runLineWinAnimation(timings, line,visible,triggerFlyToWinAnimation)
}
