/*
 * Starts an endless moving offset, but only while the ongoing-animation flag is set. The offset is
 * first reset to zero. A coroutine then waits 400 ms and animates the offset back and forth
 * without end, until the receiving scope is cancelled.
 */
package com.belbetec.game.slots.screen.ui

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animate
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

private fun CoroutineScope.startCloud3XAnimation(runOngoingAnimation: MutableState<Boolean>, cloud3XMovingOffset: MutableState<Dp>) {
    if (runOngoingAnimation.value) {
        cloud3XMovingOffset.value = 0.dp

        launch {
            delay(timeMillis = 400L)
            animate(
                initialValue = 0F,
                targetValue = 1F,
                animationSpec = infiniteRepeatable(
                    animation = tween(
                        durationMillis = 8_000,
                        delayMillis = 0,
                        easing = LinearEasing
                    ),
                    repeatMode = RepeatMode.Reverse
                )
            ) { value, _ -> cloud3XMovingOffset.value = 20 * value.dp }
        }
    }
}
