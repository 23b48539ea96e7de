/*
 * Preview of SoccerBoosterDrawItemView showing one booster draw item that has no bets, inside
 * MBAppTheme.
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

@Preview
@Composable
fun SoccerBoosterDrawItemViewPreview() {
    MBAppTheme {
        // The draw has index 0, an empty bet list and an empty schedule, dealer id 1, a played
        // price of 0, and enough money to play. Its draw time is the current instant in epoch
        // milliseconds, so the shown time changes with each render.
        SoccerBoosterDrawItemView(
            bet = SoccerBoosterCartItem.Draw(
                index = 0,
                bets = emptyList(),
                draw = LocalGameDraw(
                    name = "dvdsdv",
                    drawTime = Instant.now().toEpochMilli(),
                    schedule = emptyList()
                ),
                wwwdealerId = 1,
                playedPrice = 0,
                isMoneyEnoughToPlay = true
            )
        )
    }

}
