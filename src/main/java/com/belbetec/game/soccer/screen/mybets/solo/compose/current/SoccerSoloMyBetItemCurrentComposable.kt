/*
 * Renders one current solo ticket as a white card with a shadow and a bottom cut: a header row
 * with the issue time and a fixed label, an event summary panel, one row per bet with a divider
 * after each, and then a footer. Data flows one way, from the ticket argument down into child
 * composables. The only path back up is the cash-out callback, which each bet row can call with a
 * ticket id and pin and which is passed through to the caller unchanged. No state is held here, so
 * each recomposition redraws everything from the arguments.
 */
package com.belbetec.game.soccer.screen.mybets.solo.compose.current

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
import androidx.compose.ui.tooling.preview.Preview as ComposePreview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.belbetec.base.currency.CurrencyViewCurrency
import com.belbetec.base.util.SOCCER_DATE_TIME_FORMATTER
import com.belbetec.base.util.SOCCER_MY_BET_ISSUED_FORMATTER
import com.belbetec.design.R
import com.belbetec.design.component.shape.TicketBottomCutShape
import com.belbetec.design.mb.theme.MBAppTheme
import com.belbetec.design.theme.LotoColor
import com.belbetec.game.soccer.data.icon
import com.belbetec.game.soccer.data.mapper.SportsOddMapper
import com.belbetec.game.soccer.screen.cart.getTeams
import com.belbetec.game.soccer.screen.mybets.model.SoccerSoloCheckoutDetails
import java.math.BigDecimal

/**
 * The currency and soccerOddMapper arguments are not read here; they are only forwarded to the bet
 * rows and the footer. onCashOutRequested is never called directly by this composable.
 */
@Composable
fun SoccerSoloMyBetItemCurrentComposable(
    ticket: SoccerSoloCheckoutDetails,
    currency: CurrencyViewCurrency,
    soccerOddMapper: SportsOddMapper,
    onCashOutRequested: (ticketId: Long, pin: Long) -> Unit
) {
    // Modifier order matters here. The first 16dp padding sits outside the shadow and acts as a
    // margin. Modifier.shadow clips by default when elevation is above zero, so the white
    // background that follows is confined to the TicketBottomCutShape outline. The last padding
    // insets the content inside the card. Moving the outer padding after background would put that
    // margin inside the white area.
    Column(
        modifier = Modifier
            .padding(16.dp)
            .shadow(
                elevation = 2.dp,
                shape = TicketBottomCutShape(
                    circleRadius = 8.dp,
                    cornerSize = CornerSize(16.dp),
                    drawBottomCut = true,
                ),
                spotColor = LotoColor.shadow,
            )
            .background(LotoColor.white)
            .padding(
                horizontal = 8.dp,
                vertical = 16.dp,
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .padding(
                    start = 8.dp,
                    end = 8.dp,
                ).fillMaxWidth()
                .wrapContentHeight(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            // The issue time comes from ticket.created through the shared
            // SOCCER_MY_BET_ISSUED_FORMATTER, so its look is set there and not in this file.
            val ticketDate = SOCCER_MY_BET_ISSUED_FORMATTER.format(ticket.created)
            Text(
                text = ticketDate,
                style = TextStyle(
                    color = LotoColor.textSemiDark,
                    lineHeight = 16.sp,
                    fontFamily = FontFamily(Font(R.font.space_grotesk_regular)),
                    fontWeight = FontWeight(500),
                    fontSize = 11.sp,
                )
            )
            // This weighted spacer takes all leftover width, which pushes the label to the right
            // edge of the row.
            Spacer(
                modifier = Modifier.weight(1f)
            )
            Text(
                text = "SOLO",
                style = TextStyle(
                    fontFamily = FontFamily(Font(R.font.space_grotesk_bold)),
                    fontSize = 12.sp,
                    color = LotoColor.textDark,
                    letterSpacing = 0.4.sp,
                )
            )
        }
        // The top padding comes before background, so it leaves a 16dp gap above the rounded fill.
        // The later 8dp padding comes after background, so the fill also covers that inner inset.
        Column(
            modifier = Modifier
                .padding(top = 16.dp)
                .fillMaxWidth()
                .wrapContentHeight()
                .background(
                    LotoColor.soccerBackgroundCart,
                    shape = RoundedCornerShape(16.dp)
                )
                .padding(
                    horizontal = 8.dp,
                    vertical = 8.dp,
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
            ) {
                // An icon value of 0 counts as "no icon". takeIf drops it, so painterResource is
                // never called with 0. In that case the team names start at the row edge, without
                // the 4dp gap.
                ticket.event.sport.icon.takeIf { iconRes -> iconRes != 0 }?.let { iconRes ->
                    Image(
                        painter = painterResource(iconRes),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(end = 4.dp)
                            .size(12.dp),
                        colorFilter = ColorFilter.tint(LotoColor.textSemiDark),
                    )
                }
                Text(
                    text = ticket.event.getTeams(),
                    style = TextStyle(
                        fontFamily = FontFamily(Font(R.font.space_grotesk_medium)),
                        fontWeight = FontWeight(600),
                        fontSize = 12.sp,
                        color = LotoColor.textDark,
                        lineHeight = 16.sp,
                    )
                )
            }
            // This row puts the event start time on the left and the league name on the right.
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
            ) {
                Text(
                    text = SOCCER_DATE_TIME_FORMATTER.format(ticket.event.start),
                    style = TextStyle(
                        color = LotoColor.textSemiDark,
                        lineHeight = 16.sp,
                        fontFamily = FontFamily(Font(R.font.space_grotesk_regular)),
                        fontWeight = FontWeight(600),
                        fontSize = 11.sp,
                    )
                )
                // The weighted spacer absorbs free space. The fixed 8dp spacer after it keeps a
                // minimum gap even when the league name uses up all the remaining width.
                Spacer(
                    modifier = Modifier.weight(1f)
                )
                Spacer(
                    modifier = Modifier.size(8.dp)
                )
                // The league name is limited to one unwrapped line, and any overflow is cut off
                // with an ellipsis, so a long name cannot push the row taller.
                Text(
                    text = ticket.event.league.displayName,
                    style = TextStyle(
                        fontFamily = FontFamily(Font(R.font.space_grotesk_medium)),
                        fontWeight = FontWeight(600),
                        fontSize = 12.sp,
                        color = LotoColor.textSemiDark,
                        lineHeight = 16.sp,
                    ),
                    maxLines = 1,
                    softWrap = false,
                    overflow = TextOverflow.Ellipsis,
                )
            }
        }

        // One row is drawn per bet, in list order. Each row receives the whole ticket. The divider
        // also follows the last bet, which separates it from the footer. If the bets list is
        // empty, there are no rows and no dividers, and the event panel leads straight into the
        // spacer and footer. The wrapping lambda forwards both ids unchanged.
        ticket.bets.forEach { bet ->
            SoccerSoloBetItemCurrentComposable(
                ticket = ticket,
                currency = currency,
                soccerMyBet = bet,
                soccerOddMapper = soccerOddMapper,
                onCashOutRequested = { ticketId, pin -> onCashOutRequested(ticketId, pin) }
            )
            HorizontalDivider(
                color = LotoColor.soccerDividerGrey
            )
        }

        Spacer(
            modifier = Modifier.size(16.dp)
        )

        // The footer gets the whole ticket as its checkout argument. It does not get the callback,
        // so it cannot trigger a cash-out itself.
        SoccerSoloMyBetFooterCurrentComposable(
            currency = currency,
            checkout = ticket
        )
    }
}
