/*
 * Starts the cloud drift only when runOngoingAnimation is true. It first resets the shared offset
 * to 0 dp, then launches the endless loop in the given scope. runEffect returns at once, and the
 * loop runs until that scope is cancelled.
 */
package com.belbetec.game.slots.screen.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SlotsRunAnimationEffect(
    private val runOngoingAnimation: MutableState<Boolean>,
    private val cloud1XMovingOffset: MutableState<Dp>
) {
    suspend fun runEffect(scope: CoroutineScope) {
        if (runOngoingAnimation.value) {
            cloud1XMovingOffset.value = 0.dp
            scope.launch {
                SlotsCloud1AnimationLoop(cloud1XMovingOffset)
                    .animateCloud1Offset()
            }
        }
    }
}
