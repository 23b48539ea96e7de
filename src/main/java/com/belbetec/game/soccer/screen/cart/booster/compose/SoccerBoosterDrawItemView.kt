/*
 * Draws a full-width separator row for one draw in the booster cart. A centred label holds the
 * draw name and its formatted draw time, with a thin line on each side filling the remaining
 * width. Only the draw's name and drawTime are read. The time is formatted with the shared receipt
 * formatter on each recomposition.
 */
package com.belbetec.game.soccer.screen.cart.booster.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.belbetec.base.util.LOTTERY_RECEIPT_DRAW_TIME_FORMATTER
import com.belbetec.design.R as LotoDesignR
import com.belbetec.design.mb.theme.MBAppTheme
import com.belbetec.design.theme.LotoColor
import com.belbetec.game.soccer.screen.cart.booster.SoccerBoosterCartItem
import java.time.Instant

@Composable
fun SoccerBoosterDrawItemView(bet: SoccerBoosterCartItem.Draw) {
    // The formatted time is joined to the name with one space. For example, a draw named X whose
    // time formats as T is labelled "X T".
    val date = LOTTERY_RECEIPT_DRAW_TIME_FORMATTER.format(bet.draw.drawTime)

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 16.dp, bottom = 16.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically

    ) {
        // Both dividers have weight 1f. Once the label takes its width, they split the leftover
        // space equally, which keeps the label centred. The 20dp outer padding keeps the line off
        // the screen edge.
        HorizontalDivider(
            modifier = Modifier
                .padding(start = 20.dp)
                .weight(1f),
            color = LotoColor.textLight
        )

        // The label has no weight, so it keeps its natural width. Its 16dp side padding sets the
        // gap to each line.
        Text(
            modifier = Modifier.padding(
                start = 16.dp,
                end = 16.dp,
            ),
            text = bet.draw.name + " " + date,
            style = TextStyle(
                fontSize = 20.sp,
                lineHeight = 24.sp,
                fontFamily = FontFamily(Font(LotoDesignR.font.space_grotesk_bold)),
                textAlign = TextAlign.Center,
                color = LotoColor.textDark
            )
        )

        // This mirrors the left divider with padding on the end side, so the row stays symmetric.
        HorizontalDivider(
            modifier = Modifier
                .padding(end = 20.dp)
                .weight(1f),
            color = LotoColor.textLight
        )
    }

}
