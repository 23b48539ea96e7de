/*
 * Flies a prize label along a curved path from its start offset to the top header, then adds the
 * winning line's prize to the running total. The curve is built once from the header and label
 * sizes and measured with an Android PathMeasure. pathAnimatable is then driven to 1 with ease-out
 * timing, and each frame turns the fraction into a distance along the curve and writes that point
 * into animationOffset. startedDestination keeps the start point that was used. Nothing runs until
 * triggerFlyToWinAnimation is true, as set by startPrizeFlyToWinDelays.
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
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize

import com.belbetec.base.util.orZero
import com.belbetec.game.slots.screen.model.SlotResultSpin
import com.belbetec.game.slots.screen.model.SlotsAnimationTimings

import java.math.BigDecimal

@SuppressWarnings("MagicNumber")
@Suppress("LongParameterList")
internal suspend fun animatePrizeFlyToWin(
    triggerFlyToWinAnimation: MutableState<Boolean>,
    topHeaderSize: MutableState<IntSize>,
    labelSize: MutableState<IntSize>,
    startDestination: MutableState<Offset>,
    startedDestination: MutableState<Offset>,
    pathAnimatable: Animatable<Float, AnimationVector1D>,
    timings: SlotsAnimationTimings,
    animationOffset: MutableState<Offset>,
    resultPayLine: SlotResultSpin.SlotResultLine?,
    totalPrize: MutableState<BigDecimal>
) {
    // The flag must already be true when this is called, because it is read once here and not
    // observed again.
    if (!triggerFlyToWinAnimation.value) return

    val flatten = FloatArray(2)
    val tan = FloatArray(2)

    // The target is the header centre minus half the label size, so the label ends up centred on
    // the header; for a 400x100 header and an 80x20 label it is (200-40, 50-10) = (160, 40).
    val topHeaderShift = topHeaderSize.value.let { IntOffset(it.width / 2, it.height / 2) }
    val labelShift = labelSize.value.let { Offset(-it.width / 2f, -it.height / 2f) }

    val flyTowards = Offset(topHeaderShift.x + labelShift.x, topHeaderShift.y + labelShift.y)
    startedDestination.value = startDestination.value

    // For a start of (100, 800) and a target of (160, 40), xDiff is 60 and yDiff is -760. The
    // first control point is (154, 1484), so the label dips below its start. The second is (117.4,
    // -112), so it arcs above the target before settling.
    val animationPath = Path().apply {
        var yDiff = flyTowards.y - startDestination.value.y
        var xDiff = flyTowards.x - startDestination.value.x
        val middleControlXOffset = xDiff * 0.9
        val middleControlXOffset2 = xDiff * 0.29
        val middleControlYOffset = yDiff * 0.9
        val middleControlYOffset2 = yDiff * 0.2
        moveTo(x = startDestination.value.x, y = startDestination.value.y)

        cubicTo(
            (startDestination.value.x + middleControlXOffset).toFloat(),
            (startDestination.value.y - middleControlYOffset).toFloat(),
            (startDestination.value.x + middleControlXOffset2).toFloat(),
            (flyTowards.y + middleControlYOffset2).toFloat(),
            flyTowards.x,
            flyTowards.y
        )
    }
    // Passing false keeps the curve open, so the length excludes any closing segment back to the
    // start.
    val pathMeasure = PathMeasure().apply { setPath(animationPath.asAndroidPath(), false) }

    pathAnimatable.animateTo(
        targetValue = 1f,
        animationSpec = tween(
            durationMillis = timings.prizeFlyingAnimation,
            delayMillis = 0,
            easing = EaseOut
        ),
        block = {
            val currentPosition = pathMeasure.length * this.value
            pathMeasure.getPosTan(currentPosition, flatten, tan)
            animationOffset.value = Offset(x = flatten[0], y = flatten[1])
            if (this.value == 1f) {
                // The prize is added only on the frame where the value equals exactly 1, which the
                // tween's final frame reaches, so the total grows once per flight.
                totalPrize.value =
                    totalPrize.value.add(resultPayLine?.prize.orZero())
            }
        }
    )
}
