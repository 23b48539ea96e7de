/*
 * Draws text with a drop shadow by stacking two copies of it in a Box.
 */
package com.belbetec.game.slots.screen.ui.theme.slot3

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import com.belbetec.design.R

/** The game's title in white over a dark copy of itself shifted by originOffset. */
@Composable
fun TextWithShadow(text: String, fontSize: TextUnit, originOffset: Dp, modifier: Modifier = Modifier) {
    // Both copies share this style, so only the color differs between them.
    val style = TextStyle(fontSize = fontSize, fontFamily = FontFamily(Font(R.font.righteous_regular)))
    Box(modifier = modifier) {
        // Drawn first, so the white copy paints over it. This copy is half-transparent black,
        // shifted right and down by originOffset.
        Text(
            text = text,
            style = style.copy(color = Color.Black.copy(alpha = 0.5f)),
            modifier = Modifier.offset(x = originOffset, y = originOffset),
        )
        // The unshifted white copy, drawn on top.
        Text(text = text, style = style.copy(color = Color.White))
    }
}
