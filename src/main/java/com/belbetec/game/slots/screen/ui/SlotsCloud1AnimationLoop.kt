/*
 * Runs an endless linear 0-to-1 animation that lasts 8 seconds per leg and reverses at each end.
 * It passes each frame's value to SlotsCloud1OffsetUpdate, which writes it to the shared
 * MutableState<Dp> offset.
 */
package com.belbetec.game.slots.screen.ui

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animate
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Dp

internal class SlotsCloud1AnimationLoop(
    private val cloud1XMovingOffset: MutableState<Dp>
) {
    private val animationSpec = infiniteRepeatable<Float>(
        animation = tween(
            durationMillis = 8000, // Movement duration
            easing = LinearEasing
        ),
        repeatMode = RepeatMode.Reverse // Play animation back and forth
    )

    suspend fun animateCloud1Offset() {
        // Because the spec repeats without end, this call keeps suspending until its coroutine is
        // cancelled.
        animate(
            initialValue = 0f,
            targetValue = 1f,
            animationSpec = animationSpec,
            block = SlotsCloud1OffsetUpdate(cloud1XMovingOffset)
        )
    }
}
