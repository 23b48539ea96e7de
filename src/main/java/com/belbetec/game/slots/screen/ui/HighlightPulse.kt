/*
 * Waits until a delayed reel spin should have finished, then holds the highlight trigger on for
 * the result display time.
 */
package com.belbetec.game.slots.screen.ui

import androidx.compose.runtime.MutableState
import com.belbetec.game.slots.screen.model.SlotsAnimationTimings
import kotlinx.coroutines.delay

internal suspend fun highlightPulse(
    duration: Int,
    delay: Int,
    timings: SlotsAnimationTimings,
    highlightAnimationTrigger: MutableState<Boolean>
) {
    // Waits in milliseconds for spin duration plus start delay plus 100; for example, 1000 + 200 +
    // 100 = 1300 ms.
    delay(duration.toLong() + delay + 100)
    highlightAnimationTrigger.value = true
    delay(timings.showResultDuration.toLong())
    highlightAnimationTrigger.value = false
}
