/*
 * Maps each frame of a 0-to-1 animation onto a point along a measured path and publishes it as the
 * flying label's offset, crediting the pay line's prize to the running total on the final frame.
 */
package com.belbetec.game.slots.screen.ui

import android.graphics.PathMeasure

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset

import com.belbetec.base.util.orZero
import com.belbetec.game.slots.screen.model.SlotResultSpin

import java.math.BigDecimal

internal class PathAnimationUpdate(
    private val measure: PathMeasure,
    private val pos: FloatArray,
    private val tan: FloatArray,
    private val animationOffset: MutableState<Offset>,
    private val resultPayLine: SlotResultSpin.SlotResultLine?,
    private val totalPrize: MutableState<BigDecimal>
) : (Animatable<Float, AnimationVector1D>) -> Unit {
    override fun invoke(animatable: Animatable<Float, AnimationVector1D>) {
        // The animated fraction times the path length gives the distance travelled; pos receives
        // that point, and tan is filled but not read here.
        measure.getPosTan(measure.length * animatable.value, pos, tan)
        animationOffset.value = Offset(pos[0], pos[1])
        // The line's prize is added once the label reaches the end of the path
        if (animatable.value == 1f) {
            totalPrize.value = totalPrize.value.add(resultPayLine?.prize.orZero())
        }
    }
}
