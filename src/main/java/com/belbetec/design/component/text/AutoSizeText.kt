/*
 * Fits text by trial layout. Text is laid out at startSize times a scale, and its onTextLayout
 * callback multiplies the scale by STEP whenever the layout overflows; that change recomposes and
 * lays the text out again. The scale and the ready flag reset when the text or the start size
 * changes. ImmutableWrapper and its extension let callers pass values such as lists as stable
 * parameters.
 */
package com.belbetec.design.component.text

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.isSpecified
import androidx.compose.ui.unit.isUnspecified
import androidx.compose.ui.unit.sp

/**
 * Holds a value that Compose treats as stable, e.g. a list of font sizes.
 */
@Immutable
data class ImmutableWrapper<T>(val value: T)

/**
 * Wraps any value, for example listOf(12.sp, 14.sp).toImmutableWrapper().
 */
fun <T> T.toImmutableWrapper(): ImmutableWrapper<T> = ImmutableWrapper(this)

/**
 * Text that shrinks its font size, step by step, until it fits its width and [maxLines], but not
 * below [minFontSize]. It starts at [maxFontSize], else [fontSize], else the style's size; the
 * line height shrinks with it. It is drawn only once a size fits (or the minimum is reached).
 */
@Composable
fun AutoSizeText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified,
    minFontSize: TextUnit = 6.sp,
    maxFontSize: TextUnit = TextUnit.Unspecified,
    fontWeight: FontWeight? = null,
    fontFamily: FontFamily? = null,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    textAlign: TextAlign? = null,
    lineHeight: TextUnit = TextUnit.Unspecified,
    overflow: TextOverflow = TextOverflow.Clip,
    maxLines: Int = Int.MAX_VALUE,
    style: TextStyle = LocalTextStyle.current,
    alignment: Alignment = Alignment.TopStart,
) {
    /**
     * When none of the three sizes is specified, the start size is 14 sp.
     */
    val startSize = when {
        maxFontSize.isSpecified -> maxFontSize
        fontSize.isSpecified -> fontSize
        style.fontSize.isSpecified -> style.fontSize
        else -> 14.sp
    }
    val startLineHeight = if (lineHeight.isSpecified) lineHeight else style.lineHeight
    /**
     * Keyed on text and startSize, so a new text starts again from full size.
     */
    var scale by remember(text, startSize) { mutableStateOf(1f) }
    var ready by remember(text, startSize) { mutableStateOf(false) }
    /**
     * For example, with a start of 20 sp and two shrinks: 20 × 0.9 × 0.9 = 16.2 sp.
     */
    val size = startSize * scale

    Box(modifier = modifier, contentAlignment = alignment) {
    // drawWithContent only skips drawing, so each trial size is still measured and laid out, and
    // no overflowing size is ever shown.
    Text(
        text = text,
        modifier = Modifier.drawWithContent { if (ready) drawContent() },
        color = color,
        fontSize = size,
        fontWeight = fontWeight,
        fontFamily = fontFamily,
        letterSpacing = letterSpacing,
        textAlign = textAlign,
        lineHeight = if (startLineHeight.isUnspecified) startLineHeight else startLineHeight * scale,
        overflow = overflow,
        softWrap = maxLines > 1,
        maxLines = maxLines,
        style = style,
        onTextLayout = { result ->
            val tooBig = result.didOverflowWidth || result.didOverflowHeight
            if (tooBig && (minFontSize.isUnspecified || size.value * STEP >= minFontSize.value)) {
                // A shrink happens only if the next size stays at or above the minimum. With a 10
                // sp start and a 6 sp minimum the sizes go 10 → 9 → 8.1 → 7.29 → 6.56; then 6.56 ×
                // 0.9 = 5.9 is below 6, so the text is drawn at 6.56 even if it still overflows.
                scale *= STEP
            } else {
                // Set once the text fits or no smaller step is allowed; only a new text or start
                // size resets it to false.
                ready = true
            }
        },
    )
    }
}

/**
 * Each shrink keeps 90% of the previous size.
 */
private const val STEP = 0.9f
