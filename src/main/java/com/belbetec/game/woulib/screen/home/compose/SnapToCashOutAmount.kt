/*
 * Jumps the animated value straight to the cash-out amount; the cast throws for any state except
 * ReadyToCashOut.
 */
package com.belbetec.game.woulib.screen.home.compose

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

suspend fun snapToCashOutAmount(
    animatable: Animatable<Float, AnimationVector1D>,
    state: CrashActionButtonState
) = animatable.snapTo((state as CrashActionButtonState.ReadyToCashOut).amount.toFloat())
