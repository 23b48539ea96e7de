/*
 * Runs a strictly sequential shake: each animateTo suspends until it ends, so the shift eases from
 * 0 to 1, the rotation wobbles, then the shift eases back to 0. It must be called from a
 * coroutine, and a full run takes 500 + 40 + 1000 + 40 + 500 = 2080 ms.
 */
package com.belbetec.game.soccer.screen

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.EaseInOutBounce
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.repeatable
import androidx.compose.animation.core.tween

suspend fun playInsuranceAnimation(
    insuranceShiftAnimation: Animatable<Float, AnimationVector1D>,
    insuranceRotationAnimation: Animatable<Float, AnimationVector1D>,
) {
    insuranceShiftAnimation.animateTo(
        targetValue = 1f,
        animationSpec = tween(
            durationMillis = 500,
            easing = EaseInOutBounce,
        ),
    )
    // Snapping first makes the wobble always start from 0, whatever value an earlier run left
    // behind.
    insuranceRotationAnimation.snapTo(0f)
    insuranceRotationAnimation.animateTo(
        targetValue = 1f,
        animationSpec = tween(
            durationMillis = 40,
            easing = LinearEasing,
        ),
    )
    // Five reversed 200 ms legs swing 1 to -1, -1 to 1, and so on; with an odd count the last leg
    // lands on the target -1, taking 1000 ms in all.
    insuranceRotationAnimation.animateTo(
        targetValue = -1f,
        animationSpec = repeatable(
            iterations = 5,
            animation = tween(
                durationMillis = 200,
                easing = LinearEasing,
            ),
            repeatMode = RepeatMode.Reverse,
        ),
    )
    insuranceRotationAnimation.animateTo(
        targetValue = 0f,
        animationSpec = tween(
            durationMillis = 40,
            easing = LinearEasing,
        ),
    )
    insuranceShiftAnimation.animateTo(
        targetValue = 0f,
        animationSpec = tween(
            durationMillis = 500,
            easing = EaseInOutBounce,
        ),
    )
}
