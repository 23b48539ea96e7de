/*
 * Plays a single show-then-hide pulse on the given alpha and returns only when it is finished.
 */
package com.belbetec.game.soccer.screen.cart.booster.compose

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import kotlinx.coroutines.delay

suspend fun SoccerBoosterBetNumbersItemAlphaEffect(
    alpha: Animatable<Float, AnimationVector1D>
) {
    alpha.snapTo(0f)
    alpha.animateTo(1f, animationSpec = tween(300))
    delay(1000)
    // Ending at zero leaves the item hidden when the call returns, about 1.6 seconds after the
    // start: 300 + 1000 + 300 ms.
    alpha.animateTo(0f, animationSpec = tween(300))
}
