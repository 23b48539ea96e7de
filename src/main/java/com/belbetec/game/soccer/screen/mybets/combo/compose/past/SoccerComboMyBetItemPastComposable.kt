/*
 * Draws one settled combo bet as a ticket-shaped card. The card has a header row (issue time, win
 * icon, status label, insurance icon, combo tag), then one row per leg with a divider under each,
 * then a footer. The win flag and the insured flag are worked out once in the card and passed to
 * the label helper. The insured flag is also passed to every leg row. The label helper picks a
 * single status label by fixed priority.
 */
package com.belbetec.game.soccer.screen.mybets.combo.compose.past

import androidx.compose.foundation.background
import androidx.compose.foundation.border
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
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.belbetec.base.currency.CurrencyViewCurrency
import com.belbetec.base.util.SOCCER_MY_BET_ISSUED_FORMATTER
import com.belbetec.base.util.orZero
import com.belbetec.common.api.model.SoccerCheckoutStatus
import com.belbetec.design.R
import com.belbetec.design.component.shape.TicketBottomCutShape
import com.belbetec.design.mb.theme.MBAppTheme
import com.belbetec.design.theme.LotoColor
import com.belbetec.game.soccer.data.mapper.SportsOddMapper
import com.belbetec.game.soccer.screen.cart.SoccerCheckoutStatusInfo
import com.belbetec.game.soccer.screen.mybets.combo.toMyPastBet
import com.belbetec.game.soccer.screen.mybets.model.SoccerComboCheckoutDetails
import java.math.BigDecimal

/**
 * Reads the prize, insurance and status of the checkout to build the card. It does not hold or
 * change any state.
 */
@Composable
internal fun SoccerComboMyBetItemPastComposable(
    soccerMyBet: SoccerComboCheckoutDetails,
    currency: CurrencyViewCurrency,
    soccerOddMapper: SportsOddMapper,
) {
    // The nullable insurance object only decides whether the shield icon shows. The label and the
    // leg rows use the separate isInsured flag instead.
    val insurance = soccerMyBet.insurance
    val insured = soccerMyBet.isInsured
    // A null prize counts as zero, so only a strictly positive prize is a win. For example, a
    // prize of 0.00 is not a win and 0.01 is.
    val isWon = soccerMyBet.prize.orZero() > BigDecimal.ZERO

    // The same corner size is passed to the ticket shape, so the shadow outline and the card
    // corners match.
    val bottomRoundedCorner = CornerSize(16.dp)

    // Modifier order matters here. The outer padding sits outside the shadow. The shadow clips the
    // white background to the cut shape because its elevation is above zero. The two inner
    // paddings add up to 32dp at the bottom and 16dp at the top.
    Column(
        modifier = Modifier
            .padding(start = 16.dp, top = 16.dp, end = 16.dp)
            .shadow(
                elevation = 2.dp,
                shape = TicketBottomCutShape(circleRadius = 8.dp, cornerSize = bottomRoundedCorner, drawBottomCut = true),
                spotColor = LotoColor.shadow,
            )
            .background(LotoColor.white)
            .padding(horizontal = 8.dp, vertical = 16.dp)
            .padding(bottom = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier
                .padding(start = 8.dp, end = 8.dp)
                .fillMaxWidth()
                .wrapContentHeight(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = SOCCER_MY_BET_ISSUED_FORMATTER.format(soccerMyBet.created),
                style = TextStyle(
                    fontSize = 11.sp,
                    fontFamily = FontFamily(Font(R.font.space_grotesk_regular)),
                    fontWeight = FontWeight.Medium,
                    color = LotoColor.textSemiDark,
                    lineHeight = 16.sp,
                ),
            )

            // This weighted spacer takes up all free width, so every element after it is pushed to
            // the end of the row.
            Spacer(modifier = Modifier.weight(1f))

            // Uses the same positive-prize test as isWon, so the trophy icon and the win label
            // always appear together.
            if (soccerMyBet.prize.orZero() > BigDecimal.ZERO) {
                Icon(
                    painterResource(com.belbetec.playerapp.base.R.drawable.ic_icons_win),
                    contentDescription = null,
                    modifier = Modifier.size(16.dp),
                    tint = MaterialTheme.colorScheme.primary,
                )
            }

            val label = setupSoccerPastMyBetStatusLabel(soccerMyBet, isWon, insured)

            when (label) {
                // No status label is drawn, and the insurance icon and combo tag keep their
                // places.
                SoccerCheckoutStatusInfo.NotVisible -> {}
                is SoccerCheckoutStatusInfo.Visible -> {
                    // The first padding keeps a gap from the icon, and the border goes around the
                    // second, inner padding. Title and border share the label's colour.
                    Text(
                        text = label.title.uppercase(),
                        modifier = Modifier
                            .padding(start = 8.dp)
                            .border(
                                shape = RoundedCornerShape(4.dp),
                                width = 1.dp,
                                color = label.color,
                            )
                            .padding(horizontal = 4.dp, vertical = 2.dp),
                        style = TextStyle(
                            fontSize = 10.sp,
                            color = label.color,
                            fontWeight = FontWeight.Bold,
                            fontFamily = FontFamily(Font(R.font.space_grotesk_regular))
                        ),
                    )
                }
            }

            // Depends on insurance being present, not on isInsured. So the icon can show while the
            // label reads something other than insured.
            if (insurance != null) {
                Spacer(modifier = Modifier.size(8.dp))
                Icon(
                    painter = painterResource(com.belbetec.game.soccer.R.drawable.ic_insured),
                    tint = LotoColor.textDark,
                    contentDescription = null,
                    modifier = Modifier.size(18.dp),
                )
            }

            Spacer(modifier = Modifier.size(8.dp))
            Text(
                text = "COMBO",
                style = TextStyle(
                    fontSize = 12.sp,
                    fontFamily = FontFamily(Font(R.font.space_grotesk_bold)),
                    color = LotoColor.textDark,
                    letterSpacing = 0.4.sp
                ),
            )
        }

        // Each leg is mapped with the current Context, the odd mapper and the parent checkout. A
        // divider follows every row, including the last one.
        soccerMyBet.bets
            .toMyPastBet(LocalContext.current, soccerOddMapper, soccerMyBet)
            .forEach { item ->
                SoccerComboBetItemPastComposable(item, insured)
                HorizontalDivider(color = LotoColor.soccerDividerGrey)
            }

        Spacer(modifier = Modifier.size(16.dp))
        // The footer gets the same currency and checkout that this card received.
        SoccerComboMyBetFooterCurrentComposable(currency, soccerMyBet)
    }
}

/**
 * Uses a fixed priority: a win comes first, then insured, then checkout status. For example, a bet
 * that is both won and insured shows only the win label. This must be a composable because it
 * reads string resources.
 */
@Composable
fun setupSoccerPastMyBetStatusLabel(
    checkout: SoccerComboCheckoutDetails,
    isWon: Boolean,
    showInsured: Boolean
): SoccerCheckoutStatusInfo {
    if (isWon) {
        return SoccerCheckoutStatusInfo.Visible(
            title = stringResource(id = com.belbetec.game.soccer.R.string.soccer_bet_status_win),
            color = LotoColor.lotoGreen,
        )
    }

    if (showInsured) {
        return SoccerCheckoutStatusInfo.Visible(
            title = stringResource(id = com.belbetec.game.soccer.R.string.soccer_bet_status_insured),
            color = LotoColor.lotoGreen,
        )
    }

    return when (checkout.status) {
        // Only reached when the bet is neither won nor insured.
        SoccerCheckoutStatus.CASHED_OUT -> {
            SoccerCheckoutStatusInfo.Visible(
                title = stringResource(id = com.belbetec.game.soccer.R.string.soccer_bet_status_cashout),
                color = LotoColor.lotoGreen,
            )
        }

        // Rolled back and refunded bets share one label in the semi-dark text colour rather than
        // green.
        SoccerCheckoutStatus.ROLLED_BACK, SoccerCheckoutStatus.REFUNDED -> {
            SoccerCheckoutStatusInfo.Visible(
                title = stringResource(id = com.belbetec.game.soccer.R.string.soccer_bet_status_refunded),
                color = LotoColor.textSemiDark,
            )
        }

        else -> SoccerCheckoutStatusInfo.NotVisible
    }
}

/**
 * The theme body is empty, so this preview renders nothing from this file.
 */
@Preview
@Composable
private fun Preview() {
    MBAppTheme {
    }
}
