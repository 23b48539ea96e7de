/*
 * Jumps the animated value to zero, stopping any animation still in progress on it.
 */
package com.belbetec.game.woulib.screen.home.compose

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

suspend fun snapToZeroOnYouLost(animatable: Animatable<Float, AnimationVector1D>) = animatable.snapTo(0f)
