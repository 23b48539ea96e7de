/*
 * Flies a label along a curved path from a stored start point to the centre of the winning label
 * once the trigger flag is set. Label sizes, positions and the start point are read from shared
 * state when animate runs. Each animation frame goes to PathAnimationUpdate, which moves the
 * flying label and adds the pay line's prize to the total at the end of the path.
 */
package com.belbetec.game.slots.screen.ui

import android.graphics.PathMeasure

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.EaseOut
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.asAndroidPath
import androidx.compose.ui.unit.IntSize

import com.belbetec.game.slots.screen.model.SlotResultSpin
import com.belbetec.game.slots.screen.model.SlotsAnimationTimings

import java.math.BigDecimal

private class FlyToWinAnimation(
    private val triggerFlyToWinAnimation: MutableState<Boolean>,
    private val winningLabelSize: MutableState<IntSize>,
    private val winningLabelPosition: MutableState<Offset>,
    private val flyingLabelSize: MutableState<IntSize>,
    private val startDestination: MutableState<Offset>,
    private val startedDestination: MutableState<Offset>,
    private val pathAnimatable: Animatable<Float, AnimationVector1D>,
    private val timings: SlotsAnimationTimings,
    private val animationOffset: MutableState<Offset>,
    private val resultPayLine: SlotResultSpin.SlotResultLine?,
    private val totalPrize: MutableState<BigDecimal>
) {
    suspend fun animate() {
        // Returns without animating while the trigger flag is still false.
        if (!triggerFlyToWinAnimation.value) return

        val pos = FloatArray(2)
        val tan = FloatArray(2)

        // Centre of the winning label; the half width uses integer division, so a width of 101
        // contributes 50 before x is added.
        val x = winningLabelSize.value.width / 2 + winningLabelPosition.value.x
        val y = winningLabelSize.value.height / 2 + winningLabelPosition.value.y

        // Shifts the target by half the flying label's size so that the label's centre, not its
        // top-left corner, lands on that point.
        val endDestination = Offset(x - flyingLabelSize.value.width / 2f, y - flyingLabelSize.value.height / 2f)

        startedDestination.value = startDestination.value
        // Curved path from the start point to the centre of the winning label
        val path = Path().apply {
            val yDifference = endDestination.y - startDestination.value.y
            val xDifference = endDestination.x - startDestination.value.x

            moveTo(x = startDestination.value.x, y = startDestination.value.y)
            // Example: start (0,0) and end (100,200) give control points (90,-180) and (29,240),
            // so the label first rises away from the target before curving down onto it.
            cubicTo(
                x1 = (startDestination.value.x + xDifference * 0.9).toFloat(),
                y1 = (startDestination.value.y - yDifference * 0.9).toFloat(),
                x2 = (startDestination.value.x + xDifference * 0.29).toFloat(),
                y2 = (endDestination.y + yDifference * 0.2).toFloat(),
                x3 = endDestination.x,
                y3 = endDestination.y
            )
        }
        // The path is measured open, so its length runs only from start to end.
        val measure = PathMeasure().apply { setPath(path.asAndroidPath(), false) }
        pathAnimatable.animateTo(
            targetValue = 1f,
            animationSpec = tween(
                durationMillis = timings.prizeFlyingAnimation,
                easing = EaseOut
            ),
            block = PathAnimationUpdate(
                measure = measure,
                pos = pos,
                tan = tan,
                animationOffset = animationOffset,
                resultPayLine = resultPayLine,
                totalPrize = totalPrize
            )
        )
    }
}
