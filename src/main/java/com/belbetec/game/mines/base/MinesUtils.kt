/*
 * Helpers for the mines game UI: one maps a multiplier to a background and foreground colour pair
 * from the palette in LocalMinesPalette, the other is a Modifier that strokes a rounded outline
 * around the content and fills part of it by progress. The progress modifier keeps its paths,
 * PathMeasure and last drawn size in remembered state across frames. It rebuilds the outline only
 * when the size changes or the path is empty. Each draw then cuts a segment proportional to
 * progress and draws the track, the progress stroke and finally the content.
 */
package com.belbetec.game.mines.base

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathMeasure
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp
import com.belbetec.game.mines.base.ui.LocalMinesPalette
import java.math.BigDecimal

@Composable
fun BigDecimal.toMinesMultiplierColor(): Pair<Color, Color> {
    // Branches are tested in order with inclusive upper bounds, so 1.6 is low, 1.61 and 4.4 are
    // normal, 70 is high and anything above 70 is higher; zero and negative values land in the low
    // branch.
    return when {
        this <= BigDecimal.valueOf(1.6) -> {
            Pair(
                LocalMinesPalette.current.multiplierLow,
                LocalMinesPalette.current.multiplierOnLow,
            )
        }

        this <= BigDecimal.valueOf(4.4) -> {
            Pair(
                LocalMinesPalette.current.multiplierNormal,
                LocalMinesPalette.current.multiplierOnNormal,
            )
        }

        this <= BigDecimal.valueOf(70.0) -> {
            Pair(
                LocalMinesPalette.current.multiplierHigh,
                LocalMinesPalette.current.multiplierOnHigh,
            )
        }

        else -> {
            Pair(
                LocalMinesPalette.current.multiplierHigher,
                LocalMinesPalette.current.multiplierOnHigher,
            )
        }
    }
}

@Composable
fun Modifier.progressBarMines(
    progress: Float,
    progressColor: Color,
    trackColor: Color,
    cornerRadius: Dp,
    strokeWidth: Dp,
    padding: Dp,
): Modifier {
    // Keying only trackPath on cornerRadius and padding hands the draw block a fresh, empty path
    // when either changes, which forces the outline rebuild below; the other holders live as long
    // as the composition.
    val trackPath = remember(cornerRadius, padding) { mutableStateOf(Path()) }
    val progressPath = remember { mutableStateOf(Path()) }
    val pathMeasure = remember { mutableStateOf(PathMeasure()) }
    val lastSize = remember { mutableStateOf(Size.Zero) }

    // Every value the block reads is a key, so changing any of them yields a new draw lambda and a
    // redraw.
    val drawContentWithProgress: ContentDrawScope.() -> Unit = remember(
        trackColor,
        progressColor,
        cornerRadius,
        padding,
        progress,
        strokeWidth,
    ) {
        {
            // The outline is only rebuilt when it is missing or the size changed
            if (trackPath.value.isEmpty || lastSize.value != size) {
                lastSize.value = size
                val radiusPx = CornerRadius(cornerRadius.toPx(), cornerRadius.toPx())
                val rect = Rect(Offset.Zero, size)

                // Each corner box is a square of side twice the radius, inset by padding, used as
                // the oval for a quarter arc; only radiusPx.x is read, so corners are circular.
                // Example: size 100x40, radius 8px, padding 2px gives rightTop from (82,2) to
                // (98,18).
                val leftTop = Rect(
                    left = rect.left + padding.toPx(),
                    top = rect.top + padding.toPx(),
                    right = rect.left + radiusPx.x * 2 + padding.toPx(),
                    bottom = rect.top + radiusPx.x * 2 + padding.toPx(),
                )
                val rightTop = Rect(
                    left = rect.right - radiusPx.x * 2 - padding.toPx(),
                    top = rect.top + padding.toPx(),
                    right = rect.right - padding.toPx(),
                    bottom = rect.top + radiusPx.x * 2 + padding.toPx(),
                )
                val leftBottom = Rect(
                    left = rect.left + padding.toPx(),
                    top = rect.bottom - radiusPx.x * 2 - padding.toPx(),
                    right = rect.left + radiusPx.x * 2 + padding.toPx(),
                    bottom = rect.bottom - padding.toPx(),
                )
                val rightBottom = Rect(
                    left = rect.right - radiusPx.x * 2 - padding.toPx(),
                    top = rect.bottom - radiusPx.x * 2 - padding.toPx(),
                    right = rect.right - padding.toPx(),
                    bottom = rect.bottom - padding.toPx(),
                )

                // Rounded outline traced clockwise, starting at the top centre
                trackPath.value.reset()
                // Starting at the top centre makes the progress stroke grow from the middle of the
                // top edge, clockwise.
                trackPath.value.moveTo(rect.left + rect.width / 2f, rect.top + padding.toPx())
                trackPath.value.lineTo(
                    rect.right - radiusPx.x - padding.toPx(),
                    rect.top + padding.toPx(),
                )
                trackPath.value.arcTo(rightTop, -90f, 90f, false)
                trackPath.value.lineTo(
                    rect.right - padding.toPx(),
                    rect.bottom - radiusPx.x - padding.toPx(),
                )
                trackPath.value.arcTo(rightBottom, 0f, 90f, false)
                // With forceMoveTo false, arcTo first draws a straight line from the previous
                // arc's end, which forms the bottom edge.
                trackPath.value.arcTo(leftBottom, 90f, 90f, false)
                trackPath.value.lineTo(
                    rect.left + padding.toPx(),
                    rect.top + radiusPx.x + padding.toPx(),
                )
                trackPath.value.arcTo(leftTop, 180f, 90f, false)
                // Closing adds the last stretch of the top edge back to the top centre.
                trackPath.value.close()
            }

            // The progress path is cut again on every draw. Example: an outline of length 200 at
            // progress 0.25 copies the first 50 px.
            progressPath.value.reset()
            pathMeasure.value.setPath(trackPath.value, false)
            pathMeasure.value.getSegment(
                startDistance = 0f,
                stopDistance = pathMeasure.value.length * progress,
                destination = progressPath.value,
                startWithMoveTo = true,
            )

            // The track is drawn first so the progress stroke, with the same width, caps and
            // joins, lies exactly over it.
            drawPath(
                path = trackPath.value,
                color = trackColor,
                style = Stroke(
                    width = strokeWidth.toPx(),
                    cap = StrokeCap.Round,
                    join = StrokeJoin.Round,
                ),
            )
            drawPath(
                path = progressPath.value,
                color = progressColor,
                style = Stroke(
                    width = strokeWidth.toPx(),
                    cap = StrokeCap.Round,
                    join = StrokeJoin.Round,
                ),
            )

            // Content is drawn last, so it sits above both strokes.
            drawContent()
        }
    }

    return this.drawWithContent(onDraw = drawContentWithProgress)
}
