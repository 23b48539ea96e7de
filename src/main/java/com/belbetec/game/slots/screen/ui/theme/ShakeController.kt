/*
 * Plays a shake animation on any composable through a shared controller. The controller keeps the
 * current config and a counter in Compose state, and calling shake replaces the config and bumps
 * the counter. The two modifiers read that state during composition and leave the element
 * untouched while no config exists. Once one is set, each restarts its animation whenever the
 * counter changes and multiplies the animated value by every config amount to set rotation, 3D
 * rotation, scale and pixel offset. shake swings with springs between +1 and -1, while shake2 uses
 * 300 ms tweens between 0 and 1.
 */
package com.belbetec.game.slots.screen.ui.theme

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.EaseInOut
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.repeatable
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.IntOffset
import kotlin.math.roundToInt

/**
 * One shake: [iterations] swings between both extremes, each transform scaled by the animated value.
 * [intensity] is the spring stiffness of a swing.
 */
data class ShakeConfig(
    val iterations: Int,
    val intensity: Float = 100_000f,
    val rotate: Float = 0f,
    val rotateX: Float = 0f,
    val rotateY: Float = 0f,
    val scaleX: Float = 0f,
    val scaleY: Float = 0f,
    val translateX: Float = 0f,
    val translateY: Float = 0f,
)

/**
 * Holds the shake that [shake] and [shake2] play; every call to shake starts a new shake.
 */
class ShakeController {
    /**
     * Backed by Compose state, so setting it recomposes every modifier that reads it; null until
     * the first call to shake.
     */
    var shakeConfig: ShakeConfig? by mutableStateOf(null)
        private set

    /**
     * Used only as the effect key, so shaking twice with an equal config still restarts the
     * animation.
     */
    var shakeCount: Int by mutableStateOf(0)
        private set

    fun shake(shakeConfig: ShakeConfig) {
        this.shakeConfig = shakeConfig
        shakeCount++
    }
}

@Composable
fun rememberShakeController(): ShakeController {
    return remember { ShakeController() }
}

fun Modifier.shake(shakeController: ShakeController): Modifier = composed {
    if (shakeController.shakeConfig != null) {
        val shakeConfig = shakeController.shakeConfig!!
        // Remembered across recompositions; the starting value 0 leaves scale at 1 and every other
        // transform at 0.
        val shakeAnim = remember { Animatable(0f) }
        // Keyed on the shake count, so every call to shake restarts the shake, while
        // recomposition does not.
        LaunchedEffect(shakeController.shakeCount) {
            // Alternate between both extremes, then settle back at rest
            repeat(shakeConfig.iterations + 1) {
                // Even passes target +1 and odd passes target -1: with iterations = 2 the value
                // goes +1, -1, +1 before returning to rest.
                if (it % 2 == 0)
                    shakeAnim.animateTo(1f, spring(stiffness = shakeConfig.intensity))
                else
                    shakeAnim.animateTo(-1f, spring(stiffness = shakeConfig.intensity))
            }
            // Uses the default spec of animateTo, not the configured stiffness.
            shakeAnim.animateTo(0f)
        }
        // Reading the value here recomposes the chain on every animation frame.
        rotate(shakeAnim.value * shakeConfig.rotate)
            .graphicsLayer {
                rotationX = shakeAnim.value * shakeConfig.rotateX
                rotationY = shakeAnim.value * shakeConfig.rotateY
            }
            .scale(
                1f + (shakeAnim.value * shakeConfig.scaleX),
                1f + (shakeAnim.value * shakeConfig.scaleY)
            )
            .offset {
                // Amounts are in pixels and rounded: translateX 10 at value 0.55 gives 6 px.
                with(this) {
                    IntOffset(
                        (shakeAnim.value * shakeConfig.translateX).roundToInt(),
                        (shakeAnim.value * shakeConfig.translateY).roundToInt()
                    )
                }
            }
    } else {
        // Returns the receiver unchanged, so an unused controller adds no layers.
        this
    }

}


fun Modifier.shake2(shakeController: ShakeController): Modifier = composed {
    if (shakeController.shakeConfig != null) {
        val shakeConfig = shakeController.shakeConfig!!
        val shakeAnim = remember { Animatable(0f) }
        LaunchedEffect(shakeController.shakeCount) {
            // Reverse mode runs each 0-to-1 or 1-to-0 leg in 300 ms, so iterations = 3 takes 900
            // ms and never goes negative.
            shakeAnim.animateTo(
                targetValue = 1f,
                animationSpec = repeatable(
                    iterations = shakeConfig.iterations,
                    animation = tween(durationMillis = 300, easing = EaseInOut),
                    repeatMode = RepeatMode.Reverse
                )
            )
            // Eases back to rest over another 300 ms after the repeats end.
            shakeAnim.animateTo(0f, tween(durationMillis = 300, easing = EaseInOut))
        }
        rotate(shakeAnim.value * shakeConfig.rotate)
            .graphicsLayer {
                rotationX = shakeAnim.value * shakeConfig.rotateX
                rotationY = shakeAnim.value * shakeConfig.rotateY
            }
            .scale(
                1f + (shakeAnim.value * shakeConfig.scaleX),
                1f + (shakeAnim.value * shakeConfig.scaleY)
            )
            .offset {
                with(this) {
                    IntOffset(
                        (shakeAnim.value * shakeConfig.translateX).roundToInt(),
                        (shakeAnim.value * shakeConfig.translateY).roundToInt()
                    )
                }
            }
    } else {
        this
    }
}
