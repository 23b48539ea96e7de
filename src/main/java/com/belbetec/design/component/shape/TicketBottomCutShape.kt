/*
 * Clips content to a rectangle, optionally with rounded corners, that has a row of evenly spaced
 * semicircular notches cut into its top edge, its bottom edge, or both. createOutline wraps the
 * result of getPath in a generic outline. getPath intersects the rounded rectangle with the
 * notched path that getTicketPath draws clockwise around the edges. The notch count and the side
 * margins are recomputed from the current width each time an outline is created. The preview draws
 * sample widths for each combination of straight and notched edges.
 */
package com.belbetec.design.component.shape

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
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
 * circleRadius is the notch radius, and stepBetweenCuts is the gap between neighbouring notches.
 * When both drawTopCut and drawBottomCut are false, the outline is just the rounded rectangle.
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

    /**
     * The intersection keeps only the area that lies inside both paths, so the result has both the
     * rounded corners and the notches. Neither path on its own has both.
     */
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

        return Path.combine(
            operation = PathOperation.Intersect,
            path1 = path,
            path2 = getTicketPath(size, density)
        )
    }

    /**
     * Each notch takes one slot of diameter plus gap. Example at density 1 with a width of 411, a
     * radius of 8 and a gap of 4: the diameter is 16 and the step is 20. That gives 20 notches,
     * filling 400, and 5.5 of margin on each side.
     */
    private fun getTicketPath(size: Size, density: Density): Path {
        val circleRadiusPx = with(density) { circleRadius.toPx() }
        val circleDiameterPx = 2 * circleRadiusPx
        val stepBetweenCutsPx = with(density) { stepBetweenCuts.toPx() }
        val stepPx = circleDiameterPx + stepBetweenCutsPx
        // If the width is less than one step, cutCount is 0, neither loop runs, and both edges
        // stay straight even when the flags are set.
        val cutCount = (size.width / stepPx).toInt()
        val offset = (size.width - cutCount * stepPx) / 2

        // Создаём путь
        return Path().apply {
            reset()

            // Начинаем в (0, 0)
            lineTo(0f, 0f) // Начало в левом верхнем углу

            if (drawTopCut) {
                // The first notch box starts half a gap past the margin, which centres each notch
                // in its slot. For a width of 411, the first box spans 7.5 to 23.5, and its centre
                // of 15.5 is the middle of the slot from 5.5 to 25.5.
                var upperCenterX = offset + stepBetweenCutsPx / 2f
                for (i in 0 until cutCount) {
                    // The arc goes from 180 to 0 degrees through 90, which points down in screen
                    // coordinates. It traces the lower half of a circle centred on the top edge,
                    // so the notch bites into the shape. With forceMoveTo false, the path draws a
                    // straight line from the previous point to each arc's start, which forms the
                    // gaps between notches.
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

                // The bottom edge is walked from right to left. The last notch box starts at the
                // width minus the margin, half a gap and one diameter. For a width of 411 that is
                // 387.5, the same x as the last top notch, so the top and bottom notches line up.
                var lowerCenterX = size.width - offset - stepBetweenCutsPx / 2f - circleDiameterPx
                for (i in cutCount - 1 downTo 0) {
                    // Starting at 0 degrees and sweeping to 180 through 270, which points up,
                    // traces the upper half of a circle centred on the bottom edge. That half
                    // bites upward into the shape.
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
                    lowerCenterX -= stepPx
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


/**
 * The previews come in three groups, each at widths of 411, 360 and 200. The first group has both
 * edges straight, the second has a notched bottom, and the third has a notched top.
 */
@Composable
private fun Preview() {
    Column(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {

        DrawTicket(
            width = 411.dp,
            isTopStraight = true,
            isBottomStraight = true
        )

        DrawTicket(
            width = 360.dp,
            isTopStraight = true,
            isBottomStraight = true
        )

        DrawTicket(
            width = 200.dp,
            isTopStraight = true,
            isBottomStraight = true
        )

        Spacer(Modifier.size(16.dp))

        DrawTicket(
            width = 411.dp,
            isTopStraight = true,
            isBottomStraight = false
        )

        DrawTicket(
            width = 360.dp,
            isTopStraight = true,
            isBottomStraight = false
        )

        DrawTicket(
            width = 200.dp,
            isTopStraight = true,
            isBottomStraight = false
        )

        Spacer(Modifier.size(16.dp))

        DrawTicket(
            width = 411.dp,
            isTopStraight = false,
            isBottomStraight = true
        )

        DrawTicket(
            width = 360.dp,
            isTopStraight = false,
            isBottomStraight = true
        )

        DrawTicket(
            width = 200.dp,
            isTopStraight = false,
            isBottomStraight = true
        )
    }
}

@Composable
private fun DrawTicket(
    width: Dp,
    isTopStraight: Boolean,
    isBottomStraight: Boolean
) {
    // The clip comes before the background, so the fill is cut to the notched outline. The notches
    // use an 8dp radius and the default 4dp gap.
    Box(
        modifier = Modifier
            .padding(top = 0.dp)
            .clip(
                TicketBottomCutShape(
                    circleRadius = 8.dp,
                    cornerSize = CornerSize(0.dp),
                    drawTopCut = !isTopStraight,
                    drawBottomCut = !isBottomStraight
                )
            )
            .background(MaterialTheme.colorScheme.surfaceContainerHigh)
            .size(width = width, height = 50.dp)
    )
}
