/*
 * Runs a suspending tween from -1 to 0 over 1000 ms, starting after a 750 ms delay and eased by
 * EaseOutCirc. StepperShiftUpdater writes each frame into the shared Dp state, which slides from
 * -250.dp back to 0.dp.
 */
package com.belbetec.game.slots.screen.ui.bottom

import androidx.compose.animation.core.EaseOutCirc
import androidx.compose.animation.core.animate
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Dp

private suspend fun animateStepperShift(stepperShiftState: MutableState<Dp>) {
    animate(
        initialValue = -1f,
        targetValue = 0f,
        initialVelocity = 0f,
        animationSpec = tween(
            durationMillis = 1000,
            delayMillis = 750,
            easing = EaseOutCirc
        ),
        block = StepperShiftUpdater(stepperShiftState)
    )
}
