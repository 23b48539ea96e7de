/*
 * Draws a progress indicator that runs along a rounded-rectangle outline, either as a full-size
 * Canvas or as a drawing modifier on any composable. Both versions build the outline once for each
 * draw size, starting at the top centre and going clockwise. They then measure it with
 * PathMeasure, take the leading fraction given by progress, and stroke the whole outline with that
 * fraction drawn on top. The outline, the segment and the measure object are remembered and
 * changed in place on each draw, while a remembered one-element array holds the size the outline
 * was last built for.
 */
package com.belbetec.game.hilo.screen.ui.view

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathMeasure
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun PlayingCardProgressBar(
    progress: Float,
) {

    // The same Path and PathMeasure instances are kept across recompositions and draws and are
    // changed in place, so drawing allocates no new path objects.
    val segmentPath by remember { mutableStateOf(Path()) }
    val pathMeasure by remember { mutableStateOf(PathMeasure()) }

    val cardPath by remember {
        mutableStateOf(Path())
    }
    // A plain one-element array lets the draw lambda record the last built size without writing to
    // Compose state during drawing.
    val pathSize = remember { arrayOf(Size.Unspecified) }

    // The theme colour is read here, during composition, because the draw lambda is not composable
    // and cannot read MaterialTheme.
    val color = MaterialTheme.colorScheme.primary

    Canvas(
        modifier = Modifier.fillMaxSize(),
        onDraw = {
            // The card outline is built for the current size, starting at the top centre and going clockwise
            if (cardPath.isEmpty || pathSize[0] != size) {
                pathSize[0] = size
                // Each corner's arc is drawn inside a square twice the radius wide, so a 16dp
                // radius uses a 32dp box at each corner.
                val cornerRadius = CornerRadius(16.dp.toPx(), 16.dp.toPx())
                val rect = Rect(offset = Offset.Zero, size = size)
                val topLeft = Rect(
                    left = rect.left,
                    top = rect.top,
                    right = rect.left + cornerRadius.x * 2,
                    bottom = rect.top + cornerRadius.x * 2
                )
                val topRight = Rect(
                    left = rect.right - cornerRadius.x * 2,
                    top = rect.top,
                    right = rect.right,
                    bottom = rect.top + cornerRadius.x * 2
                )
                val bottomLeft = Rect(
                    left = rect.left,
                    top = rect.bottom - cornerRadius.x * 2,
                    right = rect.left + cornerRadius.x * 2,
                    bottom = rect.bottom
                )
                val bottomRight = Rect(
                    left = rect.right - cornerRadius.x * 2,
                    top = rect.bottom - cornerRadius.x * 2,
                    right = rect.right,
                    bottom = rect.bottom
                )
                cardPath.reset()
                cardPath.moveTo(rect.left + rect.width / 2f, rect.top)
                cardPath.lineTo(rect.right - cornerRadius.x, rect.top)
                // Angles are in degrees and y grows downward, so -90 to 0 sweeps clockwise from
                // the top edge to the right edge. With forceMoveTo false, each arc joins the
                // previous point with a straight line.
                cardPath.arcTo(topRight, -90f, 90f, false)
                cardPath.lineTo(rect.right, rect.bottom - cornerRadius.x)
                cardPath.arcTo(bottomRight, 0f, 90f, false)
                // No lineTo comes before this arc, so the straight bottom edge is the line arcTo
                // adds from the bottom-right arc's end to the bottom-left arc's start.
                cardPath.arcTo(bottomLeft, 90f, 90f, false)
                cardPath.lineTo(rect.left, rect.top + cornerRadius.x)
                cardPath.arcTo(topLeft, 180f, 90f, false)
                // close() adds the last stretch of the top edge, from the end of the top-left arc
                // back to the top centre.
                cardPath.close()
            }

            segmentPath.reset()
            pathMeasure.setPath(cardPath, false)
            pathMeasure.getSegment(0f, pathMeasure.length * progress, segmentPath, true)
            drawPath(
                path = cardPath,
                color = color,
                style = Stroke(
                    width = 7.dp.toPx(),
                )
            )
            drawPath(
                path = segmentPath,
                color = Color(0xFFFFB700),
                style = Stroke(width = 8.dp.toPx())
            )
        }
    )
}

/**
 * Composable because it uses remember and a theme default. Keying the outline on cornerRadius
 * swaps in an empty Path when the radius changes, and the isEmpty check then rebuilds it.
 */
@Composable
fun Modifier.progressBar(
    progress: Float,
    color: Color = MaterialTheme.colorScheme.primary,
    cornerRadius: Dp = 8.dp,
    strokeWidth: Dp,
): Modifier {


    val segmentPath by remember { mutableStateOf(Path()) }
    val pathMeasure by remember { mutableStateOf(PathMeasure()) }

    val cardPath by remember(cornerRadius) {
        mutableStateOf(Path())
    }
    val pathSize = remember { arrayOf(Size.Unspecified) }

    return drawWithContent {
        // The outline is built from the draw's size whenever that size or the corner radius
        // changes, and other draws reuse it as it is.
        if (cardPath.isEmpty || pathSize[0] != size) {
            pathSize[0] = size
            val customCornerRadius = CornerRadius(cornerRadius.toPx(), cornerRadius.toPx())
            val rect = Rect(offset = Offset.Zero, size = size)
            val topLeft = Rect(
                left = rect.left,
                top = rect.top,
                right = rect.left + customCornerRadius.x * 2,
                bottom = rect.top + customCornerRadius.x * 2
            )
            val topRight = Rect(
                left = rect.right - customCornerRadius.x * 2,
                top = rect.top,
                right = rect.right,
                bottom = rect.top + customCornerRadius.x * 2
            )
            val bottomLeft = Rect(
                left = rect.left,
                top = rect.bottom - customCornerRadius.x * 2,
                right = rect.left + customCornerRadius.x * 2,
                bottom = rect.bottom
            )
            val bottomRight = Rect(
                left = rect.right - customCornerRadius.x * 2,
                top = rect.bottom - customCornerRadius.x * 2,
                right = rect.right,
                bottom = rect.bottom
            )
            cardPath.reset()
            cardPath.moveTo(rect.left + rect.width / 2f, rect.top)
            cardPath.lineTo(rect.right - customCornerRadius.x, rect.top)
            cardPath.arcTo(topRight, -90f, 90f, false)
            cardPath.lineTo(rect.right, rect.bottom - customCornerRadius.x)
            cardPath.arcTo(bottomRight, 0f, 90f, false)
            cardPath.arcTo(bottomLeft, 90f, 90f, false)
            cardPath.lineTo(rect.left, rect.top + customCornerRadius.x)
            cardPath.arcTo(topLeft, 180f, 90f, false)
            cardPath.close()
        }

        // getSegment appends to its destination, so the segment is cleared first. The measure is
        // reset on every draw because the outline may have just been rebuilt. Because the shape is
        // symmetric, progress 0.5 ends at the bottom centre, and progress 1 traces the whole
        // outline.
        segmentPath.reset()
        pathMeasure.setPath(cardPath, false)
        pathMeasure.getSegment(0f, pathMeasure.length * progress, segmentPath, true)
        // The track is 1dp thinner than the progress stroke, so with strokeWidth 4dp it is 3dp
        // under a 4dp segment, which covers it fully. Both strokes are centred on the bounds, so
        // half of each falls outside the composable.
        drawPath(
            path = cardPath,
            color = color,
            style = Stroke(width = (strokeWidth - 1.dp).toPx())
        )
        drawPath(
            path = segmentPath,
            color = Color(0xFF23502A),
            style = Stroke(width = strokeWidth.toPx())
        )

        // Content is drawn last, so it sits on top of both strokes.
        drawContent()
    }
}

@Composable
fun MyComposable() {
    val color = MaterialTheme.colorScheme.primary
    // progressBar comes before padding, so it measures the full padded bounds and the outline sits
    // 16dp outside the text.
    Text(
        "Hello World",
        modifier = Modifier
            .progressBar(
                0.5f,
                strokeWidth = 4.dp,
            )
            .padding(16.dp)
    )
}

@Preview
@Composable
private fun Preview() {
    // Shows one landscape card and two portrait cards, so the outline and progress can be checked
    // on both orientations.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Box(
            modifier = Modifier.size(width = 200.dp, height = 120.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // A quarter of the perimeter, measured clockwise from the top centre.
            PlayingCardProgressBar(progress = 0.25f)
        }
        Box(
            modifier = Modifier.size(width = 120.dp, height = 200.dp),
            contentAlignment = Alignment.TopStart
        ) {
            PlayingCardProgressBar(progress = 0.5f)
        }
        Box(
            modifier = Modifier.size(width = 120.dp, height = 200.dp),
            contentAlignment = Alignment.TopStart
        ) {
            PlayingCardProgressBar(progress = 0.75f)
        }
    }
}
