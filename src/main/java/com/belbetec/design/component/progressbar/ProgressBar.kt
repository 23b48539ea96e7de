/*
 * Draws a rounded-rectangle progress outline: a full track in one colour, then a stroke in a
 * second colour covering the given fraction of the perimeter, with the content drawn on top. The
 * outline is cached in remembered state. It is emptied on a size change, or replaced by a new path
 * when the corner radius changes, and is rebuilt on the next draw. Each frame a PathMeasure cuts
 * the leading segment from it.
 */
package com.belbetec.design.component.progressbar

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathMeasure
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun Modifier.progressBar(
    progress: Float,
    color: Color = Color(0xFFFFB700),
    progressColor: Color = Color(0xFF23502A),
    cornerRadius: Dp = 8.dp,
    strokeWidth: Dp,
): Modifier {
    // Kept across recompositions so the outline is built once for each size and corner radius
    // and reused on later frames.
    val segmentPath = remember { mutableStateOf(Path()) }
    val pathMeasure = remember { mutableStateOf(PathMeasure()) }
    val mainPath = remember(cornerRadius) { mutableStateOf(Path()) }

    // Emptying the path here makes the next draw rebuild it for the new size.
    return onSizeChanged { mainPath.value.reset() }.drawWithContent {
        // Rounded-rectangle outline, built clockwise from the top centre so progress starts there.
        if (mainPath.value.isEmpty) {
            val radius = CornerRadius(cornerRadius.toPx(), cornerRadius.toPx())
            val rect = Rect(Offset.Zero, this@drawWithContent.size)
            val topLeft = Rect(rect.left, rect.top, rect.left + radius.x * 2, rect.top + radius.x * 2)
            val topRight = Rect(
                rect.right - radius.x * 2,
                rect.top,
                rect.right,
                rect.top + radius.x * 2
            )
            val bottomLeft = Rect(
                rect.left,
                rect.bottom - radius.x * 2,
                rect.left + radius.x * 2,
                rect.bottom
            )
            val bottomRight = Rect(
                rect.right - radius.x * 2,
                rect.bottom - radius.x * 2,
                rect.right,
                rect.bottom
            )

            mainPath.value.reset()
            mainPath.value.moveTo(rect.left + rect.width / 2, rect.top)
            mainPath.value.lineTo(rect.right - radius.x, rect.top)
            mainPath.value.arcTo(topRight, -90f, 90f, false)
            mainPath.value.lineTo(
                rect.right,
                rect.bottom - radius.x
            )
            mainPath.value.arcTo(bottomRight, 0f, 90f, false)
            // With forceMoveTo false, arcTo first draws a straight line from the current point to
            // the arc start, which is what draws the bottom edge.
            mainPath.value.arcTo(bottomLeft, 90f, 90f, false)
            mainPath.value.lineTo(rect.left, rect.top + radius.x)
            mainPath.value.arcTo(topLeft, 180f, 90f, false)
            // close adds the final left part of the top edge, back to the top-centre starting
            // point.
            mainPath.value.close()
        }

        segmentPath.value.reset()
        pathMeasure.value.setPath(mainPath.value, false)
        // Because the outline is left-right symmetric, progress 0.5 ends exactly at bottom centre
        // and 1 covers the whole loop.
        pathMeasure.value.getSegment(
            0f,
            pathMeasure.value.length * progress,
            segmentPath.value,
            true
        )

        // The track is stroked 1 dp thinner so the progress stroke fully hides it where they
        // overlap.
        drawPath(
            path = mainPath.value,
            style = Stroke((strokeWidth - 1.dp).toPx()),
            color = color,
        )
        drawPath(
            path = segmentPath.value,
            style = Stroke(strokeWidth.toPx()),
            color = progressColor,
        )

        drawContent()
    }
}
