/*
 * Draws one settled solo bet as a ticket-shaped card. The card has a header with the issue time, a
 * win marker and a "SOLO" label. Below it sits a shaded event block showing the sport icon, teams,
 * score, kickoff time and league. Then come one row per converted past bet and a footer. The bet
 * list passes through toMyPastBet together with the mapper and the whole details object before it
 * is drawn. The currency goes unchanged to every bet row and to the footer. Nothing is remembered
 * between recompositions, so the output depends only on the three arguments.
 */
package com.belbetec.game.soccer.screen.mybets.solo.compose.past

import androidx.compose.foundation.Image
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
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.belbetec.base.currency.CurrencyViewCurrency
import com.belbetec.base.util.SOCCER_DATE_TIME_FORMATTER
import com.belbetec.base.util.SOCCER_MY_BET_ISSUED_FORMATTER
import com.belbetec.base.util.orZero
import com.belbetec.design.R
import com.belbetec.design.component.shape.TicketBottomCutShape
import com.belbetec.design.mb.theme.MBAppTheme
import com.belbetec.design.theme.LotoColor
import com.belbetec.game.soccer.data.icon
import com.belbetec.game.soccer.data.team1Score
import com.belbetec.game.soccer.data.team2Score
import com.belbetec.game.soccer.data.mapper.SportsOddMapper
import com.belbetec.game.soccer.screen.cart.getTeams
import com.belbetec.game.soccer.screen.mybets.model.SoccerSoloCheckoutDetails
import com.belbetec.game.soccer.screen.mybets.solo.toMyPastBet
import com.belbetec.playerapp.base.R as PlayerR

import java.math.BigDecimal

/**
 * Takes the settled checkout, the currency used to format amounts in the rows and footer, and the
 * odd mapper that toMyPastBet needs to turn raw bets into displayable past bets.
 */
@Composable
internal fun SoccerSoloMyBetItemPastComposable(
    details: SoccerSoloCheckoutDetails,
    currency: CurrencyViewCurrency,
    mapper: SportsOddMapper
) {
    // Modifier order matters here. The outer padding leaves room for the shadow, and the shadow
    // follows the ticket outline with its bottom cut. Because the elevation is above zero, shadow
    // clips by default, so the plain background that follows is cut to the same ticket shape. The
    // inner padding comes after the background, so the white fill reaches the edges while the
    // content is inset.
    Column(
        modifier = Modifier
            .padding(16.dp)
            .shadow(
                shape = TicketBottomCutShape(
                    circleRadius = 8.dp,
                    cornerSize = CornerSize(16.dp),
                    drawBottomCut = true
                ),
                elevation = 2.dp,
                spotColor = LotoColor.shadow
            )
            .background(color = LotoColor.white)
            .padding(vertical = 16.dp, horizontal = 8.dp),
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
            Text(
                text = SOCCER_MY_BET_ISSUED_FORMATTER.format(details.created),
                style = TextStyle(
                    fontSize = 11.sp,
                    lineHeight = 16.sp,
                    fontFamily = FontFamily(Font(R.font.space_grotesk_regular)),
                    fontWeight = FontWeight(500),
                    color = LotoColor.textSemiDark,
                )
            )

            // The weighted spacer takes all the free width, which pushes the optional win icon and
            // the SOLO label to the right edge.
            Spacer(modifier = Modifier.weight(1f))

            // A null prize counts as zero through orZero, and BigDecimal's > compares by value
            // rather than scale. So a prize of 0.00 shows no icon, while 0.01 shows it.
            if (details.prize.orZero() > BigDecimal.ZERO) {
                Icon(
                    painter = painterResource(id = PlayerR.drawable.ic_icons_win),
                    contentDescription = null,
                    modifier = Modifier.size(16.dp),
                    tint = MaterialTheme.colorScheme.primary
                )
                // This gap sits inside the if, so it only appears when the win icon does and the
                // label never gets stray spacing.
                Spacer(modifier = Modifier.size(8.dp))

            }
            Text(
                text = "SOLO",
                style = TextStyle(
                    fontSize = 12.sp,
                    fontFamily = FontFamily(Font(R.font.space_grotesk_bold)),
                    letterSpacing = 0.4.sp,
                    color = LotoColor.textDark,
                )
            )
        }

        // The top padding comes before the rounded background, so the 16dp gap from the header
        // stays outside the shaded area. The trailing padding insets the event details inside it.
        Column(
            modifier = Modifier
                .padding(top = 16.dp)
                .fillMaxWidth()
                .wrapContentHeight()
                .background(
                    color = LotoColor.soccerBackgroundCart,
                    shape = RoundedCornerShape(16.dp)
                )
                .padding(vertical = 8.dp, horizontal = 8.dp),
            horizontalAlignment = Alignment.Start,
        ) {

            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A zero icon id means the sport has no icon
                details.event.sport.icon.takeIf { it != 0 }?.let { icon ->
                    Image(
                        painter = painterResource(icon),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(end = 4.dp)
                            .size(12.dp),
                        colorFilter = ColorFilter.tint(LotoColor.textSemiDark)
                    )
                }

                Text(
                    text = details.event.getTeams(),
                    style = TextStyle(
                        fontSize = 12.sp,
                        fontFamily = FontFamily(Font(R.font.space_grotesk_medium)),
                        fontWeight = FontWeight(600),
                        color = LotoColor.textDark,

                        lineHeight = 16.sp,
                    )
                )

                // The spacer pushes the score to the far right of the team row.
                Spacer(modifier = Modifier.weight(1f))

                // The first bet is only a guard and is not used. The score comes from the event,
                // and it is drawn only when the checkout holds at least one bet. An empty bets
                // list shows teams without a score.
                details.bets.firstOrNull()?.let {
                    Text(
                        text = "${details.event.team1Score}:${details.event.team2Score}",
                        style = TextStyle(
                            fontSize = 12.sp,
                            fontFamily = FontFamily(Font(R.font.space_grotesk_medium)),
                            fontWeight = FontWeight(600),
                            color = LotoColor.textDark,
                            lineHeight = 16.sp,
                        )
                    )
                }
            }

            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // This shows the event's start time in the soccer date format, which is separate
                // from the issue time formatter used in the header.
                Text(
                    text = SOCCER_DATE_TIME_FORMATTER.format(details.event.start),
                    style = TextStyle(
                        fontSize = 11.sp,
                        fontFamily = FontFamily(Font(R.font.space_grotesk_regular)),
                        fontWeight = FontWeight(600),
                        color = LotoColor.textSemiDark,

                        lineHeight = 16.sp,
                    )
                )

                // The weighted spacer first pushes the league to the right. The fixed 8dp spacer
                // after it keeps a minimum gap when a long league name takes all the remaining
                // width.
                Spacer(modifier = Modifier.weight(1f))


                Spacer(modifier = Modifier.size(8.dp))

                // Weighted children are measured last, so the league text gets whatever width the
                // date and the 8dp gap leave. A name that is too long is cut to one line with an
                // ellipsis.
                Text(
                    text = details.event.league.displayName,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = TextStyle(
                        fontSize = 12.sp,
                        fontFamily = FontFamily(Font(R.font.space_grotesk_medium)),
                        fontWeight = FontWeight(600),
                        color = LotoColor.textSemiDark,

                        lineHeight = 16.sp,
                    )
                )
            }
        }

        // The raw bets are mapped with both the mapper and the full details, so each past row can
        // draw on checkout-level data as well as its own bet.
        val myPastBets = details.bets.toMyPastBet(mapper, details)

        // A divider follows every row, including the last one, so the final divider sits just
        // above the spacer before the footer. An empty list draws neither rows nor dividers.
        for (bet in myPastBets) {
            SoccerSoloBetItemPastComposable(currency, bet)
            HorizontalDivider(
                color = LotoColor.soccerDividerGrey
            )
        }
        Spacer(modifier = Modifier.size(16.dp))
        // The footer gets the whole checkout and the same currency as the rows, so its amounts are
        // formatted the same way as theirs.
        SoccerSoloMyBetFooterPastComposable(currency, details)
    }
}

@Composable
private fun Preview() {
    MBAppTheme {
    }
}
