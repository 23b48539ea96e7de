/*
 * Draws one line of text on a colored, shaped background, and a preview shows it as a tiny red
 * letter badge.
 */
package com.belbetec.design.component.badge

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.belbetec.design.R
import com.belbetec.design.theme.LotoColor

/**
 * By default the text gets 4.dp of side padding inside a CircleShape, which rounds the ends into a
 * pill.
 */
@Composable
fun Badge(
    modifier: Modifier = Modifier,
    values: PaddingValues = PaddingValues(horizontal = 4.dp, vertical = 0.dp),
    color: Color,
    shape: Shape = CircleShape,
    text: String,
    textStyle: TextStyle,
) {
    // Background comes before padding, so the color fills the padded area, and wrapContentSize
    // keeps the text at its own size inside larger bounds.
    Text(
        text = text,
        modifier = modifier.background(color, shape).padding(values).wrapContentSize(),
        maxLines = 1,
        style = textStyle
    )
}

@Composable
@Preview
fun BadgePreview() {

    // Turning off font padding keeps the 8.sp glyph tight inside the 10.dp box.
    val textStyle = TextStyle(
        color = LotoColor.secondary,
        fontSize = 8.sp,
        fontFamily = FontFamily(Font(R.font.satoshi_bold)),
        platformStyle = PlatformTextStyle(includeFontPadding = false)
    )
    // Zero padding with a fixed 10.dp size gives a round dot.
    Badge(
        modifier = Modifier.size(10.dp),
        values = PaddingValues(horizontal = 0.dp, vertical = 0.dp),
        color = Color.Red,
        text = "P",
        textStyle = textStyle
    )

}
