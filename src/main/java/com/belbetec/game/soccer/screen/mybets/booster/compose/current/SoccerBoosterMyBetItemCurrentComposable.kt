/*
 * Draws one current booster ticket as a card with a ticket-shaped shadow, a header row with the
 * issue time and a fixed game label, and a chip showing the lottery and draw time. The chip's draw
 * is read from the ticket's first bet, while the rows below come from the separate `bets` list.
 * Each entry in `bets` is drawn through SoccerBoosterBetItemCurrentComposable, and the ticket
 * itself then goes to SoccerBoosterMyBetFooterCurrentComposable for the footer.
 */
package com.belbetec.game.soccer.screen.mybets.booster.compose.current

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.belbetec.base.currency.CurrencyViewCurrency
import com.belbetec.base.util.LOTTERY_RECEIPT_DRAW_TIME_FORMATTER
import com.belbetec.base.util.SOCCER_MY_BET_ISSUED_FORMATTER
import com.belbetec.design.R
import com.belbetec.design.component.shape.TicketBottomCutShape
import com.belbetec.design.mb.theme.MBAppTheme
import com.belbetec.design.theme.LotoColor
import com.belbetec.game.soccer.screen.mybets.booster.SoccerMyPastBoosterBet
import com.belbetec.game.soccer.screen.mybets.model.SoccerBoosterCheckoutDetails

/**
 * The caller must pass a ticket whose bets list is not empty, because the draw chip reads its
 * first element, and first() throws on an empty list.
 */
@Composable
@Suppress("LongMethod")
internal fun SoccerBoosterMyBetItemCurrentComposable(
    ticket: SoccerBoosterCheckoutDetails,
    bets: List<SoccerMyPastBoosterBet>,
    currency: CurrencyViewCurrency
) {
    // Modifier order matters here: the outer 16dp padding keeps room around the card for the
    // shadow, shadow with a shape clips by default so the white background takes the bottom-cut
    // ticket outline, and the inner padding then spaces the content inside that outline.
    Column(
        modifier = Modifier
            .padding(16.dp)
            .shadow(
                elevation = 2.dp,
                shape = TicketBottomCutShape(
                    circleRadius = 8.dp,
                    cornerSize = CornerSize(16.dp),
                    drawBottomCut = true
                ),
                spotColor = LotoColor.shadow
            )
            .background(LotoColor.white)
            .padding(horizontal = 8.dp, vertical = 16.dp)
    ) {
        Row(
            modifier = Modifier
                .padding(horizontal = 8.dp)
                .fillMaxWidth()
                .wrapContentHeight(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            Text(
                text = SOCCER_MY_BET_ISSUED_FORMATTER.format(ticket.created),
                style = TextStyle(
                    color = LotoColor.textSemiDark,
                    fontSize = 11.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = FontFamily(Font(R.font.space_grotesk_regular)),
                    lineHeight = 16.sp
                )
            )
            // The weighted spacer takes all free width in the row, which keeps the issue time at
            // the start and pushes the label to the end.
            Spacer(
                modifier = Modifier.weight(
                    weight = 1f
                )
            )
            Text(
                text = "LotoFOOT",
                style = TextStyle(
                    color = LotoColor.textDark,
                    fontSize = 12.sp,
                    fontFamily = FontFamily(Font(R.font.space_grotesk_bold)),
                    letterSpacing = 0.4.sp
                )
            )
        }
        // Scoping to the draw lets the text template below read lottery and drawDate directly;
        // only the first bet's draw is shown, even if other bets carry other draws.
        with(ticket.bets.first().lotteryBooster.draw) {
            Text(
                modifier = Modifier
                    .padding(start = 8.dp, top = 8.dp)
                    .background(
                        color = LotoColor.soccerDividerGrey,
                        shape = RoundedCornerShape(8.dp)
                    )
                    .padding(horizontal = 8.dp, vertical = 4.dp),
                text = "${lottery.name} ${LOTTERY_RECEIPT_DRAW_TIME_FORMATTER.format(drawDate.displayDrawDateTimeUtc)}",
                style = TextStyle(
                    color = LotoColor.textDark,
                    fontSize = 16.sp,
                    fontFamily = FontFamily(Font(R.font.space_grotesk_semi_bold)),
                    letterSpacing = 0.4.sp
                )
            )
        }
        Spacer(modifier = Modifier.size(16.dp))
        // Every entry, including the last one, is followed by a divider and an 8dp gap; with the
        // extra 8dp spacer after the loop, 16dp separates the last divider from the footer. An
        // empty bets list leaves only the 16dp and 8dp spacers between the chip and the footer.
        for (boosterEntry in bets) {
            SoccerBoosterBetItemCurrentComposable(currency, boosterEntry)
            HorizontalDivider(color = LotoColor.soccerDividerGrey)
            Spacer(modifier = Modifier.size(8.dp))
        }
        Spacer(modifier = Modifier.size(8.dp))
        SoccerBoosterMyBetFooterCurrentComposable(ticket)
    }
}
