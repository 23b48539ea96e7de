/*
 * Animates the bottom bar's offset from 1 to 0 as a fraction of the layout height, and
 * BottomBarOffsetUpdater stores each frame.
 */
package com.belbetec.slots.screen.game

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animate
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableFloatState

/**
 * Suspends the caller through the 300 ms delay and the 300 ms linear run.
 */
internal suspend fun animateBottomBarOffset(
    bottomBarOffset: MutableFloatState
) = animate(
    initialValue = 1f,
    targetValue = 0f,
    animationSpec = tween(
        durationMillis = 300,
        delayMillis = 300,
        easing = LinearEasing
    ),
    block = BottomBarOffsetUpdater(bottomBarOffset)
)
