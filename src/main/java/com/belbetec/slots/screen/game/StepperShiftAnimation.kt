/*
 * Suspending animation that moves a shared stepper offset from -100.dp to 0.dp. It writes each
 * frame into the MutableState, so anything reading that state picks up the new offset.
 */
package com.belbetec.slots.screen.game

import androidx.compose.animation.core.EaseOutBounce
import androidx.compose.animation.core.animate
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

private suspend fun animateStepperShift(stepperShift: MutableState<Dp>) {
    // tween(800, 500) runs for 800 ms after a 500 ms delay, and EaseOutBounce makes the offset
    // bounce as it reaches zero. Each value is multiplied by 100.dp, so -0.5 gives -50.dp.
    animate(
        initialValue = -1f,
        targetValue = 0f,
        animationSpec = tween(
            800,
            500,
            EaseOutBounce,
        ),
    ) { value, _ ->
        stepperShift.value = value * 100.dp
    }
}
