/*
 * Draws a switch whose size comes wholly from the caller's modifier, plus an inner-shadow
 * modifier. Switch2 picks track, thumb and border colours from SwitchColors by enabled and checked
 * state, animates a thumb position from 0 to 1, and paints all three parts in one drawBehind pass
 * over an empty Box. Clicks are wired only when a callback exists. innerShadow draws the content,
 * then in an offscreen layer fills the shape and erases a shifted, shrunk and blurred copy of it,
 * which leaves a soft band just inside the edge.
 */
package com.belbetec.design.mb.component.switch2

import android.graphics.BlurMaskFilter
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.SwitchColors
import androidx.compose.material3.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.toRect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * A switch that takes the size its modifier gives it (Material's Switch has a fixed size): a
 * rounded track with a border and a round thumb that slides to the end when checked. With a null
 * onCheckedChange it only shows the state.
 */
@Composable
fun Switch2(
    checked: Boolean,
    onCheckedChange: ((Boolean) -> Unit)?,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    colors: SwitchColors = SwitchDefaults.colors(),
) {
    // Read only inside drawBehind, so animation frames redraw the switch rather than recomposing
    // Switch2.
    val position by animateFloatAsState(if (checked) 1f else 0f, label = "Switch2Thumb")
    // Disabled wins over checked here and in the two choices below: enabled = false with checked =
    // true gives the disabled checked colour, never checkedTrackColor.
    val trackColor = when {
        !enabled && checked -> colors.disabledCheckedTrackColor
        !enabled -> colors.disabledUncheckedTrackColor
        checked -> colors.checkedTrackColor
        else -> colors.uncheckedTrackColor
    }
    val thumbColor = when {
        !enabled && checked -> colors.disabledCheckedThumbColor
        !enabled -> colors.disabledUncheckedThumbColor
        checked -> colors.checkedThumbColor
        else -> colors.uncheckedThumbColor
    }
    val borderColor = when {
        !enabled && checked -> colors.disabledCheckedBorderColor
        !enabled -> colors.disabledUncheckedBorderColor
        checked -> colors.checkedBorderColor
        else -> colors.uncheckedBorderColor
    }
    // A null callback attaches nothing, so there is no click handling and no Switch role for
    // accessibility.
    val toggle = if (onCheckedChange != null) {
        Modifier.toggleable(value = checked, enabled = enabled, role = Role.Switch, onValueChange = onCheckedChange)
    } else {
        Modifier
    }
    Box(
        modifier
            .then(toggle)
            .drawBehind {
                // Half the height rounds the ends fully and is also the thumb centre's distance
                // from each end.
                val radius = size.height / 2
                val border = 2.dp.toPx()
                drawRoundRect(trackColor, cornerRadius = CornerRadius(radius))
                // A stroke straddles its path, so an inset of half its width keeps the whole
                // border inside the bounds.
                drawRoundRect(
                    borderColor,
                    topLeft = Offset(border / 2, border / 2),
                    size = Size(size.width - border, size.height - border),
                    cornerRadius = CornerRadius(radius),
                    style = Stroke(border),
                )
                // Keeps a gap of two border widths around the thumb, clamped so a very short box
                // gets radius 0 instead of a negative one. E.g. height 32px with a 4px border
                // gives radius 16 and thumb radius 8.
                val thumbRadius = (radius - 2 * border).coerceAtLeast(0f)
                // E.g. width 100 and height 40: the centre runs from 20 to 80 and sits at 50 when
                // position is 0.5.
                val x = radius + (size.width - 2 * radius) * position
                drawCircle(thumbColor, thumbRadius, Offset(x, radius))
            }
    )
}

/**
 * Draws a shadow inside the shape, over the content: the shape's edge, shifted by the offsets,
 * shrunk by spread and blurred by blur, casts it.
 */
fun Modifier.innerShadow(
    shape: Shape,
    color: Color = Color.Black,
    blur: Dp = 4.dp,
    offsetX: Dp = 0.dp,
    offsetY: Dp = 0.dp,
    spread: Dp = 0.dp,
): Modifier = drawWithContent {
    drawContent()
    val outline = shape.createOutline(size, layoutDirection, this)
    val spreadPx = spread.toPx()
    val inner = shape.createOutline(
        Size(size.width - 2 * spreadPx, size.height - 2 * spreadPx), layoutDirection, this
    )
    drawIntoCanvas { canvas ->
        val paint = Paint().apply { this.color = color }
        // The offscreen layer confines DST_OUT to the shadow fill, so the content drawn before it
        // is not erased.
        canvas.saveLayer(size.toRect(), paint)
        canvas.drawOutline(outline, paint)
        paint.asFrameworkPaint().apply {
            // DST_OUT clears the fill wherever the inner outline is drawn, which leaves a band
            // along the edge that the blur softens. Zero blur is skipped because BlurMaskFilter
            // rejects a radius of 0.
            xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)
            if (blur.toPx() > 0f) maskFilter = BlurMaskFilter(blur.toPx(), BlurMaskFilter.Blur.NORMAL)
        }
        paint.color = Color.Black
        // Adding spreadPx back recentres the shrunk outline; the offsets then shift it, which
        // widens the band on the opposite side.
        canvas.translate(offsetX.toPx() + spreadPx, offsetY.toPx() + spreadPx)
        canvas.drawOutline(inner, paint)
        canvas.restore()
    }
}
