/*
 * Draws a bingo ball as two circles that share one white-to-lavender radial gradient. The main
 * circle, sized by the caller, shows the drawn number. A smaller cap circle overlaps its top edge
 * and shows the type's name. Each label is left out when its value is null, so a null number gives
 * a blank ball. A preview renders one ball.
 */
package com.belbetec.game.bingo.screen.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.belbetec.common.api.model.bingo.BingoNumber
import com.belbetec.common.api.model.bingo.BingoType
import com.belbetec.design.R
import com.belbetec.design.utils.nonScaledSp

@Composable
fun BingoNumberBall(size: Dp, number: BingoNumber? = null) {

    // One brush is reused for both circles so the cap and the ball shade alike.
    val backgroundBrush = Brush.radialGradient(listOf(Color.White, Color(0xFFBFC2FF)))

    Box(
        contentAlignment = Alignment.TopStart,
    ) {
        Box(
            modifier = Modifier
                .background(backgroundBrush, CircleShape)
                .size(size),
            contentAlignment = Alignment.Center
        ) {
            // If the number or its number field is null, the main circle is drawn with no text.
            number?.number?.let {
                Text(
                    text = it.toString(),
                    color = Color(0xFF323792),
                    style = TextStyle(
                        fontSize = 11.nonScaledSp,
                        fontFamily = FontFamily(Font(R.font.satoshi_bold))
                    )
                )
            }
        }

        // The cap is 60% of the ball's size, centred at the top, then shifted up by half its own
        // height. With size 24dp, the cap is 14.4dp wide and moved up 7.2dp, so half of it sits
        // above the ball.
        Box(
            modifier = Modifier
                .align(Alignment.TopCenter)
                .size(size * 0.6f)
                .offset(
                    y = -(size * 0.3f)
                )
                .background(backgroundBrush, CircleShape),
            contentAlignment = Alignment.Center
        ) {
            // This shows the enum constant's name, for example "G", and is skipped when the type
            // is null.
            number?.type?.let {
                Text(
                    modifier = Modifier,
                    text = it.name,
                    color = Color(0xFF323792),
                    textAlign = TextAlign.Center,
                    style = TextStyle(
                        fontSize = 8.nonScaledSp,
                        fontFamily = FontFamily(Font(R.font.satoshi_medium))
                    )
                )
            }
        }
    }
}

@Preview
@Composable
fun BingoNumberPreview() {
    // The preview shows ball 1 of type G at 24dp.
    BingoNumberBall(size = 24.dp, number = BingoNumber(1, BingoType.G))
}
