/*
 * Plays one blink on an alpha Animatable: snaps to 0, fades to 1 over 300 ms, holds one second,
 * then fades back to 0, suspending the caller for about 1.6 s.
 */
package com.belbetec.game.soccer.screen.cart.combo.compose

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import kotlinx.coroutines.delay

internal suspend fun animateAlphaBlink(alpha: Animatable<Float, AnimationVector1D>) {
    alpha.snapTo(0f)
    alpha.animateTo(1f, tween(300))
    delay(1000)
    alpha.animateTo(0f, tween(300))
}
