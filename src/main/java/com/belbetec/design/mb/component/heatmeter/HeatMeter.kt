/*
 * Draws a horizontal meter split into equal segments, where the segments to the left of the
 * progress point are painted with a green-to-red gradient and the rest with a flat color.
 * HeatMeter checks the progress value and converts the gap to whole pixels. It then caches a
 * drawing lambda and applies it to a clipped, empty Box. drawProgressSegments does the per-segment
 * layout and fill choice. The preview stacks five meters at increasing progress.
 */
package com.belbetec.design.mb.component.heatmeter

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.belbetec.design.mb.theme.MBAppTheme

/**
 * Default segment count, used when callers omit numberOfSections.
 */
private const val NumberOfSegments = 10
private val SegmentGap = 1.dp
private val brush =
    Brush.horizontalGradient(
        listOf(
            Color(0xFF00F636),
            Color(0xFFFFB700),
            Color(0xFFFF0606),
        )
    )

/**
 * Heat meter component.
 * @param progress value between 0f and 1f
 * @param modifier modifier
 * @param numberOfSections number of sections
 * @param segmentGap amount of space that separates a segment
 * @param defaultSegmentColor default color that fills inactive segments.
 * @param shape heat meter shape.
 */
@Composable
fun HeatMeter(
    progress: Float,
    modifier: Modifier = Modifier,
    numberOfSections: Int = NumberOfSegments,
    segmentGap: Dp = SegmentGap,
    defaultSegmentColor: Color = MaterialTheme.colorScheme.surfaceContainerHigh,
    shape: Shape = RoundedCornerShape(4.dp)
) {
    // Throws IllegalStateException for values outside 0..1, and also for NaN, because NaN is in no
    // range.
    check(progress in 0f..1f) { "Invalid progress $progress" }

    // The gap is rounded to whole pixels, so the segment math below works on an integer gap.
    val segmentGapPx = with(LocalDensity.current) { segmentGap.roundToPx() }

    // The keys cover every value the lambda reads, so the same lambda is reused across
    // recompositions until one of them changes.
    val drawer: ContentDrawScope.() -> Unit = remember(progress, numberOfSections, segmentGapPx, defaultSegmentColor) {
        {
            drawProgressSegments(
                progress,
                numberOfSections,
                segmentGapPx,
                defaultSegmentColor
            )
        }
    }

    // The Box has no children, so its size comes only from the modifier; at zero size nothing is
    // drawn.
    Box(
        modifier = modifier
            .clip(shape)
            .drawWithContent(drawer),
    )
}

/**
 * Draws heat meter progress segments
 */
private fun DrawScope.drawProgressSegments(
    progress: Float,
    numberOfSections: Int,
    segmentGap: Int,
    defaultSegmentColor: Color
) {
    val width = size.width
    val height = size.height

    // The gaps are subtracted first and the remainder is split evenly. For example, a width of
    // 100px with 10 sections and a 1px gap gives (100 - 9) / 10 = 9.1px per section.
    val sectionWidth = (width - ((numberOfSections - 1) * segmentGap)) / numberOfSections
    val progressWidth = width * progress
    for (i in 0 until numberOfSections) {
        // In the 100px example, segment 3 starts at 3 * 10.1 = 30.3. At progress 0.3,
        // progressWidth is 30, so segments 0 to 2 are filled and segment 3 is not.
        val x = i * (segmentGap + sectionWidth)
        // A segment counts as filled once progressWidth passes its left edge, so at progress 0
        // every segment, including the first at x = 0, stays unfilled.
        if (progressWidth <= x) {
            drawRect(
                defaultSegmentColor,
                topLeft = Offset(x, 0f),
                size = Size(sectionWidth, height)
            )
        } else {
            drawRect(
                brush = brush,
                topLeft = Offset(x, 0f),
                size = Size(sectionWidth, height)
            )
        }
    }
}

@Preview
@Composable
private fun Preview() {
    MBAppTheme(true) {

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.DarkGray)
                .padding(16.dp)
        ) {
            // Gives progress steps of 0, 0.25, 0.5, 0.75 and 1, so the range's endpoints are
            // shown.
            for (i in 0..4) {
                HeatMeter(
                    modifier = Modifier
                        .height(8.dp)
                        .fillMaxWidth(),
                    progress = i / 4f
                )
                Spacer(modifier = Modifier.height(4.dp))
            }
        }
    }
}
