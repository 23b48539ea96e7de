/*
 * Slides an offset from 0 to 10 dp and back, forever, but only if a run is ongoing when it is
 * called. The call returns right after launching into the given scope, and the animation keeps
 * going until that scope is cancelled.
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

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class Cloud2AnimationLauncher(
    private val runOngoing: MutableState<Boolean>,
    private val cloud2Offset: MutableState<Dp>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // runOngoing is read once per call, so a later change does not stop an animation that has
        // already started.
        if (runOngoing.value) {
            // Reset before the delayed start so the offset begins at rest.
            cloud2Offset.value = 0.dp
            scope.launch {
                delay(200L)
                // Each 10 s leg is linear and then reverses, so a fraction of 0.5 gives 5.dp.
                animate(
                    initialValue = 0f,
                    targetValue = 1f,
                    animationSpec = infiniteRepeatable(
                        animation = tween(10000, easing = LinearEasing),
                        repeatMode = RepeatMode.Reverse
                    ),
                    block = { fraction, _ ->
                        cloud2Offset.value = (fraction * 10).dp
                    }
                )
            }
        }
    }
}
