/*
 * Draws a blurred rounded rectangle behind the content as a glow or drop shadow. It uses the
 * platform BlurMaskFilter on the underlying framework Paint.
 */
package com.belbetec.design.utils

import android.graphics.BlurMaskFilter
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * A coloured glow behind the content: its rounded bounds, shifted by the offsets, in the given
 * colour, blurred by blurRadius.
 */
fun Modifier.shadow2(
    color: Color = Color.Black,
    blurRadius: Dp = 8.dp,
    borderRadius: Dp = 8.dp,
    offsetX: Dp = 0.dp,
    offsetY: Dp = 0.dp,
): Modifier = drawBehind {
    drawIntoCanvas { canvas ->
        val paint = Paint()
        paint.asFrameworkPaint().apply {
            this.color = color.toArgb()
            // Blur is set only for a positive radius, because BlurMaskFilter rejects 0. blurRadius
            // = 0.dp therefore draws a sharp rectangle.
            if (blurRadius.toPx() > 0f) maskFilter = BlurMaskFilter(blurRadius.toPx(), BlurMaskFilter.Blur.NORMAL)
        }
        // Same size as the content and moved by the offsets, e.g. offsetY = 4.dp shows it 4dp
        // lower. drawBehind does not clip, so the blur spreading past the bounds stays visible
        // unless a parent clips it.
        canvas.drawRoundRect(
            left = offsetX.toPx(),
            top = offsetY.toPx(),
            right = size.width + offsetX.toPx(),
            bottom = size.height + offsetY.toPx(),
            radiusX = borderRadius.toPx(),
            radiusY = borderRadius.toPx(),
            paint = paint,
        )
    }
}
