/*
 * Measures the text against the box's maximum width. If it is too wide, it looks for the longest
 * middle-cut version that still fits, dropping one character per step. The result is remembered
 * per text, style and width, so the search runs again only when one of these changes.
 */
package com.belbetec.design.component.text

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.rememberTextMeasurer

/**
 * One line of text that, when it does not fit, keeps its start and its end and drops the middle
 * ("Manchester…United").
 */
@Composable
fun MiddleEllipsisText(
    text: String,
    modifier: Modifier = Modifier,
    style: TextStyle = LocalTextStyle.current,
    ellipsis: String = "\u2026",
) {
    val measurer = rememberTextMeasurer()
    BoxWithConstraints(modifier = modifier) {
        val maxWidth = constraints.maxWidth
        val bounded = constraints.hasBoundedWidth
        // Runs the measuring loop only when one of these keys changes, not on every recomposition.
        val shown = remember(text, style, maxWidth, bounded) {
            fun fits(s: String) =
                measurer.measure(s, style, maxLines = 1, softWrap = false).size.width <= maxWidth
            // An unbounded width, as in a horizontal scroll, never cuts the text.
            if (!bounded || fits(text)) {
                text
            } else {
                var keep = text.length - 1
                var candidate = ellipsis
                while (keep > 0) {
                    // The kept characters are split with the odd one going to the start: with keep
                    // 5, 3 come from the start and 2 from the end, around the ellipsis.
                    candidate = text.take((keep + 1) / 2) + ellipsis + text.takeLast(keep / 2)
                    if (fits(candidate)) break
                    keep--
                }
                // When keep reaches 0, not even one kept character fitted, so the ellipsis alone
                // is shown.
                if (keep == 0) ellipsis else candidate
            }
        }
        Text(text = shown, style = style, maxLines = 1, softWrap = false)
    }
}
