/*
 * Fades the given alpha in over 300 ms, holds it at full opacity for one second, then fades it out
 * over 300 ms.
 */
package com.belbetec.game.soccer.screen.cart.booster.compose

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import kotlinx.coroutines.delay

suspend fun SoccerBoosterAfterCheckoutItemAlphaEffect(
    alpha: Animatable<Float, AnimationVector1D>
) {
    // Snapping to zero first makes each run start hidden, even if an earlier run stopped partway.
    alpha.snapTo(0f)
    alpha.animateTo(1f, animationSpec = tween(300))
    delay(1000)
    alpha.animateTo(0f, animationSpec = tween(300))
}
