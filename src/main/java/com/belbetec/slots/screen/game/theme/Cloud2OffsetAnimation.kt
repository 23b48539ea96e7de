/*
 * Drives the second cloud by running a 0-to-1 progress animation. Cloud2OffsetUpdate maps each
 * progress value onto the cloud's start-to-end offset and writes it into the shared state.
 */
package com.belbetec.slots.screen.game.theme

import androidx.compose.animation.core.EaseInOutElastic
import androidx.compose.animation.core.animate
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Dp

@Suppress("FunctionNaming")
internal class Cloud2OffsetAnimation(
    private val cloud2Offset: MutableState<Dp>,
) {

    /**
     * The 200 ms delay falls between the other clouds' 100 and 300 ms, so clouds launched together
     * start one after another.
     */
    suspend fun animateOffset() {
        animate(
            initialValue = 0f,
            targetValue = 1f,
            initialVelocity = 0f,
            animationSpec = tween(
                durationMillis = 1500,
                delayMillis = 200,
                easing = EaseInOutElastic,
            ),
            Cloud2OffsetUpdate(
                cloud2Offset = cloud2Offset,
            ),
        )
    }
}
