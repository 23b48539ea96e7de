/*
 * Drives the third cloud by running a 0-to-1 progress animation. Cloud3OffsetUpdate maps each
 * progress value onto the cloud's start-to-end offset and writes it into the shared state.
 */
package com.belbetec.slots.screen.game.theme

import androidx.compose.animation.core.EaseInOutElastic
import androidx.compose.animation.core.animate
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Dp

@Suppress("FunctionNaming")
internal class Cloud3OffsetAnimation(
    private val cloud3Offset: MutableState<Dp>,
) {

    /**
     * Suspends for the longest total of the three clouds, a 300 ms delay plus 1500 ms, so it is
     * the last to settle.
     */
    suspend fun animateOffset() {
        animate(
            initialValue = 0f,
            targetValue = 1f,
            initialVelocity = 0f,
            animationSpec = tween(
                durationMillis = 1500,
                delayMillis = 300,
                easing = EaseInOutElastic,
            ),
            Cloud3OffsetUpdate(
                cloud3Offset = cloud3Offset
            ),
        )
    }
}
