/*
 * Draws the content, then a rounded-rectangle outline, then a wider stroke over the leading part
 * of that outline. That part starts at the top center and runs clockwise. The paths, the measurer
 * and the size key are remembered, so each draw reuses them. The outline is rebuilt only when its
 * key is stale, and the progress segment is cut from it on every draw.
 */
package com.belbetec.design.component.progress

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathMeasure
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * progress is the fraction of the perimeter covered. For example, 0.5 on a 100 by 40 px box with 8
 * px corners covers about 133 of about 266 px and ends at the bottom center.
 */
@Composable
fun Modifier.borderProgressBar(
    progress: Float,
    color: Color = MaterialTheme.colorScheme.primary,
    progressColor: Color = Color(0xFF23502A),
    cornerRadius: Dp = 8.dp,
    strokeWidth: Dp,
): Modifier {
    val progressPath = remember { mutableStateOf(Path()) }
    val progressMeasurer = remember { mutableStateOf(PathMeasure()) }

    val outerPath = remember { mutableStateOf(Path()) }
    // Width, height and corner radius in px that the outline was last built for.
    val outlineKey = remember { FloatArray(3) }

    return drawWithContent {
        // The outline is rebuilt only when the size or corner radius changes and is reused otherwise.
        if (outerPath.value.isEmpty ||
            outlineKey[0] != size.width ||
            outlineKey[1] != size.height ||
            outlineKey[2] != cornerRadius.toPx()
        ) {
            outlineKey[0] = size.width
            outlineKey[1] = size.height
            outlineKey[2] = cornerRadius.toPx()
            val radius = CornerRadius(cornerRadius.toPx(), cornerRadius.toPx())
            val rect = Rect(Offset.Zero, size)

            // Each corner box is a square twice the radius wide, bounding that corner's quarter
            // circle.
            val topLeftCorner = Rect(
                left = rect.left,
                top = rect.top,
                right = rect.left + radius.x * 2,
                bottom = rect.top + radius.x * 2,
            )
            val topRightCorner = Rect(
                left = rect.right - radius.x * 2,
                top = rect.top,
                right = rect.right,
                bottom = rect.top + radius.x * 2,
            )
            val bottomLeftCorner = Rect(
                left = rect.left,
                top = rect.bottom - radius.x * 2,
                right = rect.left + radius.x * 2,
                bottom = rect.bottom,
            )
            val bottomRightCorner = Rect(
                left = rect.right - radius.x * 2,
                top = rect.bottom - radius.x * 2,
                right = rect.right,
                bottom = rect.bottom,
            )

            outerPath.value.apply {
                reset()
                moveTo(rect.left + rect.width / 2, rect.top)
                lineTo(rect.right - radius.x, rect.top)
                // With forceMoveTo false, arcTo joins the arc to the current point by a straight
                // line, so the line drawn before the bottom-left arc is the bottom edge.
                arcTo(topRightCorner, -90f, 90f, false)
                lineTo(rect.right, rect.bottom - radius.x)
                arcTo(bottomRightCorner, 0f, 90f, false)
                arcTo(bottomLeftCorner, 90f, 90f, false)
                lineTo(rect.left, rect.top + radius.x)
                arcTo(topLeftCorner, 180f, 90f, false)
                // close adds the top-left stretch back to the starting point.
                close()
            }
        }

        // Reset first so the segment from the previous draw does not remain.
        progressPath.value.reset()
        progressMeasurer.value.setPath(outerPath.value, false)
        progressMeasurer.value.getSegment(
            startDistance = 0f,
            stopDistance = progressMeasurer.value.length * progress,
            destination = progressPath.value,
            startWithMoveTo = true,
        )

        drawContent()

        // The track is 1 dp thinner, so the progress stroke covers it wherever they overlap.
        drawPath(outerPath.value, color, style = Stroke(width = (strokeWidth - 1.dp).toPx()))
        drawPath(progressPath.value, progressColor, style = Stroke(width = strokeWidth.toPx()))
    }
}
