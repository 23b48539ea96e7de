/*
 * Draws a fixed 280 by 100 dp scene of cloud images that slide sideways and fade near the left and
 * right edges. The remembered cloud list and one shared shift fraction hold the state. When
 * runClouds becomes true, the effect re-randomizes the clouds and starts an endless 5 second
 * linear animation of that fraction. Each new frame value recomposes the Box, so every cloud's
 * offset and alpha are recomputed from the same fraction.
 */
package com.belbetec.slots.screen.game.theme

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animate
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp

import com.google.android.material.math.MathUtils
import com.belbetec.design.theme.BelbetecAppTheme
import com.belbetec.game.slots.R

import kotlin.math.roundToInt
import kotlin.random.Random

import kotlinx.coroutines.launch

/**
 * The scene keeps this size whatever modifier is passed in, and the spawn ranges and fade
 * thresholds are all derived from these two values.
 */
private val CloudSceneWidth = 280.dp
private val CloudSceneHeight = 100.dp

@Composable
fun SmallClouds(modifier: Modifier = Modifier, runClouds: Boolean = true, numberOfCloud: Int = 3) {
    val cloudWidth = 32.dp
    val cloudHeight = 18.dp
    // Until runClouds is true, every cloud gets the same placeholder values and cloudsShift stays
    // 0, so each is drawn at x 0 with alpha 0 and nothing shows.
    var clouds by remember {
        mutableStateOf(List(numberOfCloud) { Cloud(-cloudWidth, 0.dp, CloudSceneWidth + cloudWidth, 0.dp) })
    }
    var cloudsShift by remember { mutableFloatStateOf(0f) }
    // Keyed on runClouds, so each change cancels the previous run, including the launched
    // animation; switching it off freezes cloudsShift at its last value.
    LaunchedEffect(runClouds) {
        if (runClouds) {
            clouds = List(numberOfCloud) {
                // The upper bound is exclusive: 100 - 18 = 82, so y is 0 to 81 dp and the whole 18
                // dp cloud stays inside the scene.
                val y = Random.nextInt(0, (CloudSceneHeight - cloudHeight).value.roundToInt()).dp
                // The first x comes from -280..-33 dp and the third value from 312..623 dp, so
                // their difference, 345 to 903 dp, gives each cloud a different speed under the
                // one shared shift.
                Cloud(
                    Random.nextInt(-CloudSceneWidth.value.roundToInt() , -cloudWidth.value.roundToInt()).dp,
                    y,
                    Random.nextInt(CloudSceneWidth.value.roundToInt() + cloudWidth.value.roundToInt(), (CloudSceneWidth.value.roundToInt() + cloudWidth.value.roundToInt()) * 2).dp,
                    y,
                    )
            }
            launch {
                // The animation overshoots 0..1 at both ends, covering 1.2 units in 5000 ms before
                // restarting, and the velocity is ignored.
                animate(
                    -0.1f, 1.1f,
                    animationSpec = infiniteRepeatable(
                        tween(
                            5000,
                            0,
                            LinearEasing
                        ),
                        RepeatMode.Restart
                    )
                ) { value, velocity ->
                    cloudsShift = value
                }
            }
        }
    }
    Box(
        modifier = modifier.width(CloudSceneWidth).height(CloudSceneHeight),
        contentAlignment = Alignment.TopStart,
    ) {
        // For example, a 344 dp span at shift 0.5 gives x = 172 dp, which lies between the two
        // fade zones, so alpha stays 1.
        clouds.forEach { cloud ->
            val x = (cloud.targetX - cloud.startX) * cloudsShift
            // Fade near the left and right edges of the scene
            var alpha = 1f
            // Below 56 dp alpha is x / 56, for example 0.5 at x = 28 dp. Above 224 dp it is 1 -
            // (x - 224) / 56, for example 0.5 at x = 252 dp.
            if (x < CloudSceneWidth * 0.2f) {
                alpha = MathUtils.lerp(0f, 1f, x.value / (CloudSceneWidth.value * 0.2f))
            } else if (x > CloudSceneWidth * 0.8f) {
                alpha = MathUtils.lerp(1f, 0f, (x.value - CloudSceneWidth.value * 0.8f) / (CloudSceneWidth.value * 0.2f))
            }
            // FillBounds stretches the drawable to the forced 32 by 18 dp box, and the offset
            // moves it without changing its layout size.
            Image(
                painter = painterResource(R.drawable.slots_cloud),
                contentDescription = null,
                modifier =
                    Modifier
                        .width(cloudWidth)
                        .height(cloudHeight)
                        .offset(x, cloud.startY)
                        .alpha(alpha),
                contentScale = ContentScale.FillBounds,
            )
        }
    }
}

@PreviewLightDark
@Composable
private fun PreviewSmallClouds() {
    // Previewed in both light and dark modes with the defaults, so three randomized clouds are
    // animated.
    BelbetecAppTheme {
        SmallClouds()
    }
}
