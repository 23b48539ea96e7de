/*
 * Animates the FAB offset from 1 to 0 with a bouncing ease, and FabOffsetUpdater turns each frame
 * into a Dp.
 */
package com.belbetec.slots.screen.game

import androidx.compose.animation.core.EaseOutBounce
import androidx.compose.animation.core.animate
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Dp

/**
 * Waits 500 ms, then suspends the caller until the 800 ms run ends.
 */
internal suspend fun animateFabOffset(
    fabOffset: MutableState<Dp>
) = animate(
    1f, 0f,
    animationSpec = tween(
        durationMillis = 800,
        delayMillis = 500,
        easing = EaseOutBounce
    ),
    block = FabOffsetUpdater(fabOffset)
)
