/*
 * Renders one past booster ticket as a card in Jetpack Compose. A header row shows the ticket's
 * issued time, a win icon when the ticket prize is above zero, and a fixed product label. Below
 * it, a chip names the lottery and draw time, taken from the first entry of ticket.bets. Each item
 * of the separate bets list is then drawn by SoccerBoosterBetItemPastComposable with a divider
 * after it. SoccerBoosterMyBetFooterPastComposable closes the card, using the same ticket and
 * currency.
 */
package com.belbetec.game.soccer.screen.mybets.booster.compose.past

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
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.res.painterResource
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
import com.belbetec.base.util.orZero
import com.belbetec.design.R
import com.belbetec.design.component.shape.TicketBottomCutShape
import com.belbetec.design.mb.theme.MBAppTheme
import com.belbetec.design.theme.LotoColor
import com.belbetec.game.soccer.screen.mybets.booster.SoccerMyPastBoosterBet
import com.belbetec.game.soccer.screen.mybets.model.SoccerBoosterCheckoutDetails

import java.math.BigDecimal

@Composable
fun SoccerBoosterMyBetItemPastComposable(
    ticket: SoccerBoosterCheckoutDetails,
    bets: List<SoccerMyPastBoosterBet>,
    currency: CurrencyViewCurrency,
) {
    val dateFormatter = SOCCER_MY_BET_ISSUED_FORMATTER
    // Modifier order matters here: the first 16.dp padding sits outside the shadow as a margin,
    // while the last padding sits inside the white background as content spacing. With clip =
    // false the shadow takes the bottom-cut ticket shape, but the children are not clipped to it.
    Column(
        modifier = Modifier
            .padding(16.dp)
            .shadow(
                2.dp,
                shape = TicketBottomCutShape(
                    circleRadius = 8.dp,
                    cornerSize = CornerSize(16.dp),
                    drawBottomCut = true,
                ),
                spotColor = LotoColor.shadow,
                clip = false
            )
            .background(LotoColor.white)
            .padding(horizontal = 8.dp, vertical = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .padding(start = 8.dp, end = 8.dp)
                .fillMaxWidth()
                .wrapContentHeight(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            val formattedDate = dateFormatter.format(ticket.created)
            Text(
                text = formattedDate,
                style = TextStyle(
                    fontSize = 11.sp,
                    lineHeight = 16.sp,
                    fontFamily = FontFamily(Font(R.font.space_grotesk_regular)),
                    fontWeight = FontWeight(500),
                    color = LotoColor.textSemiDark
                )
            )
            // The weighted spacer takes all free width, so the icon and label are pushed to the
            // row's end while the date stays at the start.
            Spacer(modifier = Modifier.weight(1f))
            // The icon and its 8.dp gap appear only when the prize is strictly greater than zero;
            // a prize equal to zero shows the label alone.
            if (ticket.prize.orZero() > BigDecimal.ZERO) {
                Icon(
                    painter = painterResource(id = com.belbetec.playerapp.base.R.drawable.ic_icons_win),
                    contentDescription = null,
                    modifier = Modifier.size(16.dp),
                    tint = MaterialTheme.colorScheme.primary
                )
                Spacer(modifier = Modifier.size(8.dp))
            }
            Text(
                text = "LotoFOOT",
                style = TextStyle(
                    fontSize = 12.sp,
                    fontFamily = FontFamily(Font(R.font.space_grotesk_bold)),
                    letterSpacing = 0.4.sp,
                    color = LotoColor.textDark,
                )
            )
        }

        // first() throws NoSuchElementException if ticket.bets is empty, so a ticket must carry at
        // least one bet; only that first bet's draw feeds the chip.
        val draw = ticket.bets.first().lotteryBooster.draw
        val date = LOTTERY_RECEIPT_DRAW_TIME_FORMATTER
            .format(draw.drawDate.displayDrawDateTimeUtc)
        // The background sits between two paddings, so the grey rounded chip is inset 8.dp from
        // the card's start edge and 8.dp below the header. Inside the chip the text has 8.dp of
        // horizontal and 4.dp of vertical space.
        Text(
            text = "${draw.lottery.name} $date",
            style = TextStyle(
                fontSize = 16.sp,
                fontFamily = FontFamily(Font(R.font.space_grotesk_semi_bold)),
                letterSpacing = 0.4.sp,
                color = LotoColor.textDark,
            ),
            modifier = Modifier
                .padding(start = 8.dp, top = 8.dp)
                .background(LotoColor.soccerDividerGrey, RoundedCornerShape(8.dp))
                .padding(horizontal = 8.dp, vertical = 4.dp)
        )
        Spacer(modifier = Modifier.size(16.dp))
        // Rows come from the bets parameter, not from ticket.bets. Every row, including the last,
        // is followed by a divider and an 8.dp gap. With the extra spacer below, the footer sits
        // 16.dp under the final divider.
        bets.forEach { bet ->
            SoccerBoosterBetItemPastComposable(
                currency = currency,
                soccerMyBet = bet
            )
            HorizontalDivider(
                color = LotoColor.soccerDividerGrey
            )
            Spacer(modifier = Modifier.size(8.dp))
        }
        Spacer(modifier = Modifier.size(8.dp))
        SoccerBoosterMyBetFooterPastComposable(
            currency = currency,
            checkout = ticket
        )
    }
}

@Preview
@Composable
private fun Preview() {
    MBAppTheme {}
}
