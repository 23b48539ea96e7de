/*
 * Suspends while the animated value moves at a constant rate to the cash-out amount, finishing
 * after updateTime milliseconds.
 */
package com.belbetec.game.woulib.screen.home.compose

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween

suspend fun animateToCashOutAmount(
    animatable: Animatable<Float, AnimationVector1D>,
    state: CrashActionButtonState,
    updateTime: Int
) {
    animatable.animateTo(
        targetValue = (state as CrashActionButtonState.ReadyToCashOut).amount.toFloat(),
        animationSpec = tween(
            durationMillis = updateTime,
            easing = LinearEasing
        )
    )
}
