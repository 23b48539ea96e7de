/*
 * Composable that draws one pin pad digit as centred text in the surface's on-colour, at 30 sp in
 * the Space Grotesk regular font from the design module's resources.
 */
package com.belbetec.design.component.pinpad

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import com.belbetec.design.R

@Composable
internal fun RowScope.NumberLabel(number: Int) {
    // The number is drawn through its toString, so a value outside 0..9 shows all of its digits.
    // wrapContentSize keeps the text at its measured size, and the RowScope receiver only limits
    // calls to Row content, since the body uses no RowScope member.
    Text(
        text = number.toString(),
        modifier = Modifier.wrapContentSize(),
        style = TextStyle(
            color = MaterialTheme.colorScheme.onSurface,
            fontSize = 30.sp,
            fontWeight = FontWeight(300),
            fontFamily = FontFamily(Font(R.font.space_grotesk_regular)),
            letterSpacing = 0.3.sp,
            textAlign = TextAlign.Center,
            lineHeight = 20.sp
        )
    )
}
