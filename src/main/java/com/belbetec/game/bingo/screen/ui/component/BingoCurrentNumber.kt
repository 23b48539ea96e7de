/*
 * Draws the current bingo ball as a gradient circle showing the number, with a smaller circle
 * above it showing the type name. Both texts come from the optional BingoNumber, so the ball is
 * still drawn when no number is set, and a dash passed to orElse is the fallback text.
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

import com.belbetec.base.util.orElse
import com.belbetec.common.api.model.bingo.BingoNumber
import com.belbetec.common.api.model.bingo.BingoType
import com.belbetec.design.R
import com.belbetec.design.utils.nonScaledSp

@Composable
fun BingoCurrentNumber(
    modifier: Modifier = Modifier,
    size: Dp,
    number: BingoNumber?
) {
    // Both circles share this brush. Because no center or radius is given, the gradient is laid
    // out against each circle's own bounds.
    val brush = Brush.radialGradient(
        colors = listOf(Color.White, Color(0xFFBFC2FF)),
    )
    // The outer Box takes the caller's modifier and is sized by the main ball, so the shifted
    // badge can draw partly outside it.
    Box(modifier = modifier) {
        Box(
            modifier = Modifier
                .background(
                    brush = brush,
                    shape = CircleShape
                )
                .size(size),
            contentAlignment = Alignment.Center
        ) {
            // Safe calls through number and its field let a missing value reach the dash fallback.
            Text(
                text = number?.number?.toString().orElse("-"),
                color = Color(color = 0xFF323792),
                style = TextStyle(
                    fontSize = 20.nonScaledSp,
                    fontFamily = FontFamily(Font(R.font.satoshi_bold))
                )
            )
        }
        // Small badge with the number's column letter, shifted up over the top edge of the ball
        Box(
            modifier = Modifier
                .align(alignment = Alignment.TopCenter)
                .size(size = size * 0.35f)
                .offset(y = -(size * 0.15f))
                .background(
                    brush = brush,
                    shape = CircleShape
                ),
            contentAlignment = Alignment.Center
        ) {
            // Offset comes before background in the badge's modifier chain, so the circle is drawn
            // at the shifted spot along with this text.
            Text(
                text = number?.type?.name.orElse("-"),
                modifier = Modifier,
                color = Color(color = 0xFF323792),
                textAlign = TextAlign.Center,
                style = TextStyle(
                    fontSize = 12.nonScaledSp,
                    fontFamily = FontFamily(Font(R.font.satoshi_bold))
                )
            )
        }
    }
}

@Preview
@Composable
internal fun BingoCurrentNumberPreview() {
    // At 54 dp the badge is 18.9 dp wide and moves 8.1 dp up, so about 43% of it sits above the
    // ball.
    BingoCurrentNumber(
        size = 54.dp,
        number = BingoNumber(88, BingoType.B)
    )
}
