/*
 * Suspends while the given alpha fades in to one, stays there for one second and fades back to
 * zero, using 300 ms tweens.
 */
package com.belbetec.game.soccer.screen.cart.booster.compose

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import kotlinx.coroutines.delay

suspend fun SoccerBoosterBetNumberItemAlphaEffect(
    alpha: Animatable<Float, AnimationVector1D>
) {
    alpha.snapTo(0f)
    alpha.animateTo(1f, animationSpec = tween(300))
    // If the caller's coroutine is cancelled during this pause, the fade-out never runs and alpha
    // stays at one.
    delay(1000)
    alpha.animateTo(0f, animationSpec = tween(300))
}
