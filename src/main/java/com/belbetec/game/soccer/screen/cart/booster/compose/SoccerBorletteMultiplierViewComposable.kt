/*
 * Draws a blue pill with asymmetric rounded corners holding a small round badge and the three
 * multiplier values joined by bullets. The row reports its measured width into remembered state
 * through onSizeChanged, and that width picks the font size of the values on the next
 * recomposition, so the text size follows the row's own measured size.
 */
package com.belbetec.game.soccer.screen.cart.booster.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.belbetec.design.R
import com.belbetec.design.mb.theme.MBAppTheme
import com.belbetec.design.theme.LotoColor

/**
 * The values appear in the order double, triple, quadruple, so 2, 3 and 4 render as "2•3•4".
 */
@Composable
fun SoccerBorletteMultiplierViewComposable(
    double: Int,
    triple: Int,
    quadruple: Int,
) {
    // Last measured row width in dp; it starts at 0.dp, so the first composition uses the smallest
    // font size.
    var multiplierWidth by remember {
        mutableStateOf(0.dp)
    }
    // Needed to convert the pixel width from onSizeChanged into dp for the thresholds below.
    val density = LocalDensity.current

    // Padding leaves the end edge unpadded, so the badge sits 1dp inside the top, start and bottom
    // edges while the values supply their own end spacing.
    Row(
        modifier = Modifier
            .background(
                color = LotoColor.accentBlue,
                shape = RoundedCornerShape(
                    topStart = 8.dp,
                    topEnd = 4.dp,
                    bottomStart = 8.dp,
                    bottomEnd = 4.dp,
                ),
            )
            .wrapContentSize()
            .padding(
                start = 1.dp,
                top = 1.dp,
                bottom = 1.dp,
            )
            .onSizeChanged { size ->
                multiplierWidth = with(density) { size.width.toDp() }
            },
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        // A fixed 14dp circle in the theme's primary colour, with its label tinted the same blue
        // as the pill.
        Text(
            modifier = Modifier
                .size(14.dp)
                .background(
                    color = MaterialTheme.colorScheme.primary,
                    shape = CircleShape,
                )
                .wrapContentSize(),
            text = "XX",
            style = TextStyle(
                color = LotoColor.accentBlue,
                fontSize = 7.sp,
                fontFamily = FontFamily(Font(R.font.space_grotesk_medium)),
                letterSpacing = 0.5.sp,
                textAlign = TextAlign.Center,
            ),
        )
        // A single line that ellipsizes if it does not fit.
        Text(
            modifier = Modifier
                .wrapContentSize()
                .padding(
                    start = 4.dp,
                    end = 8.dp,
                ),
            text = "$double•$triple•$quadruple",
            style = TextStyle(
                color = LotoColor.white,
                // Smaller text when the measured row is narrow
                fontSize = when {
                    // For example, 95dp gives 8.sp, 110dp gives 9.sp, and 120dp or more gives
                    // 11.sp; a new size changes the text width and so the next measured width.
                    multiplierWidth < 100.dp -> 8.sp
                    multiplierWidth < 120.dp -> 9.sp
                    else -> 11.sp
                },
                fontFamily = FontFamily(Font(R.font.space_grotesk_bold)),
                textAlign = TextAlign.Center,
                lineHeight = 14.sp,
            ),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }
}

/**
 * Wrapped in MBAppTheme so that MaterialTheme.colorScheme.primary resolves from the app theme.
 */
@Preview
@Composable
private fun SoccerBorletteMultiplierViewComposablePreview() {
    MBAppTheme {
        SoccerBorletteMultiplierViewComposable(
            double = 2,
            triple = 3,
            quadruple = 4,
        )
    }
}
