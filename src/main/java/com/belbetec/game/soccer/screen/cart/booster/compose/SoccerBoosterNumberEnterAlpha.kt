/*
 * Plays one fade cycle on the given alpha. It resets to 0, fades in over 300 ms, holds for one
 * second, then fades out over 300 ms, about 1.6 s in all.
 */
package com.belbetec.game.soccer.screen.cart.booster.compose

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import kotlinx.coroutines.delay

suspend fun animateSoccerBoosterNumberEnterAlpha(alpha: Animatable<Float, AnimationVector1D>) {
    alpha.snapTo(0f)
    alpha.animateTo(1f, animationSpec = tween(durationMillis = 300))
    delay(1000L)
    alpha.animateTo(0f, animationSpec = tween(durationMillis = 300))
}
