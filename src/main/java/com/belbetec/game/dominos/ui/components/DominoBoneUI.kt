/*
 * Draws a domino bone onto a Compose canvas. DominoBoneUI passes its whole canvas area to
 * drawDomino. drawDomino paints the body, an outline, a divider line and a center stud. It then
 * chooses where each half's center lies from the angle and calls drawDots once per half. drawDots
 * turns the canvas about that center, stamps pips from a 3x3 grid in a color chosen by value, and
 * restores the canvas afterwards.
 */
package com.belbetec.game.dominos.ui.components

import androidx.compose.foundation.Canvas
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import com.belbetec.base.util.orElse
import kotlin.math.min

@Composable
fun DominoBoneUI(
    modifier: Modifier = Modifier,
    value1: Int,
    value2: Int,
    backgroundColor: Color = Color.Unspecified,
    angle: Float = 90f
) {
    // With x and y at zero and the canvas size as width and height, the bone fills the whole
    // canvas.
    Canvas(modifier = modifier) {
        drawDomino(
            value1 = value1, value2 = value2,
            x = 0f, y = 0f,
            width = size.width, height = size.height,
            backgroundColor = backgroundColor,
            angle = angle
        )
    }
}

fun DrawScope.drawDomino(
    value1: Int,
    value2: Int,
    x: Float,
    y: Float,
    width: Float,
    height: Float,
    backgroundColor: Color = Color.Unspecified,
    initUnit: Float? = null,
    angle: Float = 0f
) {
    val centerX = x + width / 2f
    val centerY = y + height / 2f

    val center = Offset(centerX, centerY)
    // The fallback unit is a thirtieth of the shorter side. For a 120x60 bone that is 2, giving a
    // stud radius of 4, a dot radius of 7 and a pip spacing of 16.
    val unit = initUnit.orElse(min(width, height) / 30f)
    val radiusSide = 2 * unit
    val radiusDot = 3.5f * unit
    val gapSide = 8 * unit

    val brushBackground = Brush.linearGradient(
        colors = listOf(Color(0xFCE3D9CB), Color(0xFFEBE4DB))
    )

    val brushSide = Brush.radialGradient(
        colors = listOf(Color(0xFFE3D9CB), Color(0xFCEBE4DB))
    )

    // Unspecified selects the gradient; any other color gives a solid fill. Both corner radii use
    // width only.
    if (backgroundColor == Color.Unspecified) {
        drawRoundRect(
            brush = brushBackground,
            topLeft = Offset(x, y),
            size = Size(width, height),
            cornerRadius = CornerRadius(width * 0.2f, width * 0.2f)
        )
    } else drawRoundRect(
        color = backgroundColor,
        topLeft = Offset(x, y),
        size = Size(width, height),
        cornerRadius = CornerRadius(width * 0.2f, width * 0.2f)
    )

    // The outline is a 2-pixel translucent black stroke with half the body's corner radius.
    drawRoundRect(
        color = Color(0x26000000),
        topLeft = Offset(x, y),
        size = Size(width, height),
        cornerRadius = CornerRadius(width * 0.1f, width * 0.1f),
        style = Stroke(2.0f)
    )

    val lineStart: Offset
    val lineEnd: Offset

    val point1: Offset
    val point2: Offset

    // The divider line and the two halves' centers depend on the bone's orientation
    when (angle) {
        // At 0 the divider is vertical, inset 2.6 units from the top and bottom edges. value1 sits
        // in the right quarter and value2 in the left; with width 120 they land at x+90 and x+30.
        0f -> {
            lineStart = Offset(centerX, y + 2.6f * unit)
            lineEnd = Offset(centerX, y + height - 2.6f * unit)

            point1 = Offset(x + 3 * width / 4f, centerY)
            point2 = Offset(x + width / 4f, centerY)
        }

        -90f -> {
            // At -90 the divider is horizontal, with value1 in the lower quarter and value2 in the
            // upper.
            lineStart = Offset(x + 2.6f * unit, centerY)
            lineEnd = Offset(x + width - 2.6f * unit, centerY)

            point1 = Offset(centerX, y + 3 * height / 4f)
            point2 = Offset(centerX, y + height / 4f)
        }

        180f -> {
            lineStart = Offset(centerX, y + 2.6f * unit)
            lineEnd = Offset(centerX, y + height - 2.6f * unit)

            // At 180 the halves are mirrored from 0, so value1 goes left and value2 right.
            point1 = Offset(x + width / 4f, centerY)
            point2 = Offset(x + 3 * width / 4f, centerY)
        }

        else -> {
            // Other multiples of 180, such as 360, take this layout, matching 180. The default 90
            // fails this test because 90 % 180 is 90, but passes the next one, so value1 is drawn
            // on top.
            if (angle % 180f == 0f) {
                lineStart = Offset(centerX, y + 2.6f * unit)
                lineEnd = Offset(centerX, y + height - 2.6f * unit)

                point1 = Offset(x + width / 4f, centerY)
                point2 = Offset(x + 3 * width / 4f, centerY)
            } else if (angle % 90f == 0f) {
                lineStart = Offset(x + 2.6f * unit, centerY)
                lineEnd = Offset(x + width - 2.6f * unit, centerY)

                point1 = Offset(centerX, y + height / 4f)
                point2 = Offset(centerX, y + 3 * height / 4f)
            } else {
                // An angle that is not a multiple of 90, such as 45, falls back to the 0-degree
                // layout.
                lineStart = Offset(centerX, y + 2.6f * unit)
                lineEnd = Offset(centerX, y + height - 2.6f * unit)

                point1 = Offset(x + 3 * width / 4f, centerY)
                point2 = Offset(x + width / 4f, centerY)
            }
        }
    }

    val lineColor = Color(0xFF949494)
    // The stroke is one unit wide, and its round caps reach half a unit past each end.
    drawLine(
        color = lineColor,
        start = lineStart,
        end = lineEnd,
        strokeWidth = unit,
        cap = StrokeCap.Round
    )

    drawCircle(
        brush = brushSide,
        radius = radiusSide,
        center = center
    )

    // Pips are turned by angle minus 90. At the default 90 they are not rotated; at 0 they turn by
    // -90.
    val customAngle = angle - 90f

    drawDots(
        value = value1, center = point1, radiusDot = radiusDot, gapSide = gapSide,
        angle = customAngle
    )
    drawDots(
        value = value2, center = point2, radiusDot = radiusDot, gapSide = gapSide,
        angle = customAngle
    )
}

/**
 * Draws the pips for one half around the given center, spaced gapSide apart within a 3x3 grid.
 */
private fun DrawScope.drawDots(
    value: Int,
    center: Offset,
    radiusDot: Float,
    gapSide: Float,
    angle: Float = 0f
) {
    // Per value: dot fill color to dot halo color
    val colors = listOf(
        Color(0xFF20B260) to Color(0x4D20B260),
        Color(0xFFA557E9) to Color(0x4DB681E4),
        Color(0xFF2797DB) to Color(0x4D55A7D9),
        Color(0xFFE76237) to Color(0x4DE7734E),
        Color(0xFFEBAB25) to Color(0x4DF4BA40),
        Color(0xFFE452CD) to Color(0x4DF440D7)
    )

    // 3x3 grid of dot positions relative to the center
    val points = listOf(
        Offset(-1f * gapSide, -1f * gapSide),
        Offset(0f, -1f * gapSide),
        Offset(gapSide, -1f * gapSide),

        Offset(-1f * gapSide, 0f),
        Offset(0f, 0f),
        Offset(gapSide, 0f),

        Offset(-1f * gapSide, gapSide),
        Offset(0f, gapSide),
        Offset(gapSide, gapSide),
    )

    // Indices are row-major into points, with 4 as the middle. Value 3 gives a diagonal from
    // top-right to bottom-left. Value 6 fills the left and right columns. Values outside 1..6 draw
    // nothing, so colors[value - 1] is then never read.
    val idxOfPointsList = when (value) {
        1 -> listOf(4)
        2 -> listOf(2, 6)
        3 -> listOf(2, 4, 6)
        4 -> listOf(0, 2, 6, 8)
        5 -> listOf(0, 2, 4, 6, 8)
        6 -> listOf(0, 2, 3, 5, 6, 8)
        else -> emptyList()
    }

    // The size is saved along with the canvas state so that the finally block can put both back.
    val drawScopeSize = drawContext.size

    drawContext.canvas.save()

    try {
        // The rotation happens inside try, so the finally block restores the canvas even if
        // drawing fails, and later drawing is never left rotated.
        drawContext.transform.rotate(degrees = angle, pivot = center)

        idxOfPointsList.forEach { idx ->
            drawCircle(
                color = colors[value - 1].second,
                radius = radiusDot,
                center = Offset(
                    x = center.x + points[idx].x,
                    y = center.y + points[idx].y
                )
            )
            // The solid fill is drawn after the halo and 1.3 pixels smaller, so only a translucent
            // ring of the halo shows around it.
            drawCircle(
                color = colors[value - 1].first,
                radius = radiusDot - 1.3f,
                center = Offset(
                    x = center.x + points[idx].x,
                    y = center.y + points[idx].y
                )
            )
        }
    } finally {
        drawContext.canvas.restore()
        drawContext.size = drawScopeSize
    }
}
