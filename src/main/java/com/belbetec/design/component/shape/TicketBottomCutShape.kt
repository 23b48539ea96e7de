package com.belbetec.design.component.shape

import androidx.compose.foundation.shape.CornerSize
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.toRect
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathOperation
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

/**
 * Rectangle with an optional row of semicircular notches along the top and/or bottom edge. The
 * notches have radius circleRadius and are stepBetweenCuts apart. With both flags false, the
 * outline is a plain, optionally rounded, rectangle.
 */
class TicketBottomCutShape(
    private val circleRadius: Dp,
    private val stepBetweenCuts: Dp = 4.dp,
    private val cornerSize: CornerSize = CornerSize(0.dp),
    private val drawTopCut: Boolean = false,
    private val drawBottomCut: Boolean = false,
) : Shape {

    override fun createOutline(
        size: Size,
        layoutDirection: LayoutDirection,
        density: Density,
    ): Outline {
        return Outline.Generic(
            path = getPath(
                size = size,
                density = density,
            )
        )
    }

    private fun getPath(
        size: Size,
        density: Density,
    ): Path {
        val path = Path().apply {
            addRoundRect(
                roundRect = RoundRect(
                    rect = size.toRect(),
                    cornerRadius = CornerRadius(cornerSize.toPx(size, density))
                )
            )
        }

        // Intersecting with the rounded rectangle rounds the corners of the notched outline. With
        // the default zero corner size, the result is the notched path as is.
        return Path.combine(
            operation = PathOperation.Intersect,
            path1 = path,
            path2 = getTicketPath(size, density)
        )
    }

    private fun getTicketPath(size: Size, density: Density): Path {
        val circleRadiusPx = with(density) { circleRadius.toPx() }
        val circleDiameterPx = 2 * circleRadiusPx
        val stepBetweenCutsPx = with(density) { stepBetweenCuts.toPx() }
        val stepPx = circleDiameterPx + stepBetweenCutsPx
        // Only whole cuts fit, and the leftover width is split evenly between both ends. Example:
        // radius 6px, gap 4px and width 100px give stepPx 16, 6 cuts and offset 2. A width
        // narrower than one step gives no cuts.
        val cutCount = (size.width / stepPx).toInt()
        val offset = (size.width - cutCount * stepPx) / 2

        // Создаём путь
        return Path().apply {
            reset()

            // Начинаем в (0, 0)
            lineTo(0f, 0f) // Начало в левом верхнем углу

            if (drawTopCut) {
                // This is the left edge of the first notch's bounding box. Each step holds half a
                // gap, a diameter and half a gap. In the example, notches span x 4..16 through
                // 84..96, leaving 4px at each end.
                var upperCenterX = offset + stepBetweenCutsPx / 2f
                for (i in 0 until cutCount) {
                    // The arc starts at the leftmost point (180°) and sweeps -180° through 90°,
                    // which lies below y = 0 in screen coordinates. So it bows into the shape.
                    // forceMoveTo = false joins each arc to the previous point with a straight
                    // line, which draws the gaps.
                    arcTo(
                        rect = Rect(
                            upperCenterX,
                            0f - circleRadiusPx,
                            upperCenterX + circleDiameterPx,
                            0f + circleRadiusPx
                        ),
                        startAngleDegrees = 180f,
                        sweepAngleDegrees = -180f,
                        forceMoveTo = false
                    )
                    upperCenterX += stepPx
                }
                lineTo(size.width, 0f) // Верхняя сторона
            } else {
                lineTo(size.width, 0f) // Верхняя сторона
            }

            lineTo(size.width, size.height)

            if (drawBottomCut) {
                lineTo(size.width - offset, size.height) // Нижняя сторона (до первого полукруга)

                var lowerCenterX = offset + stepBetweenCutsPx / 2f
                for (i in cutCount - 1 downTo 0) {
                    arcTo(
                        rect = Rect(
                            lowerCenterX,
                            size.height - circleRadiusPx,
                            lowerCenterX + circleDiameterPx,
                            size.height + circleRadiusPx
                        ),
                        startAngleDegrees = 0f,
                        sweepAngleDegrees = -180f,
                        forceMoveTo = false
                    )
                    lowerCenterX += stepPx
                }
                lineTo(0f, size.height) // Левый нижний угол
            } else {
                lineTo(0f, size.height) // Нижняя сторона
            }

            // Замыкаем путь к началу
            lineTo(0f, 0f)
        }
    }
}
