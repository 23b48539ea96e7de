/*
 * Fades a title in by animating from 0 to 1. Each frame's value and velocity go to
 * TitleAlphaUpdate, which is built with titleAlphaState.
 */
package com.belbetec.slots.screen.game.theme

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animate
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableFloatState

@Suppress("FunctionNaming")
internal class TitleAlphaAnimation(
    private val titleAlphaState: MutableFloatState,
) {

    /**
     * Suspends for 800 ms in total: a 300 ms wait, then 500 ms of linear progress. For example,
     * 250 ms into the fade the value is 0.5.
     */
    suspend fun animateAlpha() {
        animate(
            initialValue = 0f,
            targetValue = 1f,
            initialVelocity = 0f,
            animationSpec = tween(
                durationMillis = 500,
                delayMillis = 300,
                easing = LinearEasing,
            ),
            TitleAlphaUpdate(
                titleAlphaState = titleAlphaState,
            ),
        )
    }
}
