/*
 * Renders one bet of a solo soccer ticket as a row in the list of current bets.
 * SoccerSoloBetItemCurrentComposable first passes the ticket and the bet's odd details through
 * SportsOddMapper, and it draws nothing when the mapper returns null. The mapped text fills a left
 * column with the market, regulation info, receipt note and status label. A right column shows the
 * stake, the multiplier and the payout, each chosen by the bet's status. setupPayoutCurrency picks
 * the currency badge beside the payout, and cashOutStatus decides whether an active button, a
 * locked button or no cash-out button appears underneath.
 */
package com.belbetec.game.soccer.screen.mybets.solo.compose.current

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.belbetec.base.currency.CurrencyViewCurrency
import com.belbetec.base.util.orElse
import com.belbetec.base.util.orZero
import com.belbetec.base.util.toMoneyDecimalFormat
import com.belbetec.base.util.toMoneyFormat
import com.belbetec.base.util.toMultiplierFormat
import com.belbetec.design.R
import com.belbetec.design.component.button.BelbetecCashOutButton
import com.belbetec.design.mb.theme.MBAppTheme
import com.belbetec.design.theme.LotoColor
import com.belbetec.game.soccer.R as SoccerR
import com.belbetec.game.soccer.data.mapper.SportsOddMapper
import com.belbetec.game.soccer.screen.cart.SoccerCheckoutStatusInfo
import com.belbetec.game.soccer.screen.mybets.adapter.setupSoccerBetStatusLabelForSoloBets
import com.belbetec.game.soccer.screen.mybets.model.SoccerSoloCheckoutDetails
import com.belbetec.playerapp.base.api.model.soccer.SoccerCashOutStatus
import com.belbetec.playerapp.base.db.entity.SoccerCheckoutBetStatus
import com.belbetec.playerapp.base.view.compose.currency.CurrencyViewCompose

import java.math.BigDecimal

/**
 * The caller supplies ticket and soccerMyBet separately: the ticket gives the checkout id and
 * mapper context, and the bet gives status, amounts and odds. onCashOutRequested is only invoked
 * from the active cash-out button, with the ticket id first and the bet id second.
 */
@Composable
fun SoccerSoloBetItemCurrentComposable(
    ticket: SoccerSoloCheckoutDetails,
    currency: CurrencyViewCurrency,
    soccerMyBet: SoccerSoloCheckoutDetails.Bet,
    soccerOddMapper: SportsOddMapper,
    onCashOutRequested: (checkoutId: Long, betInCheckoutId: Long) -> Unit
) {
    val oddDetails = soccerMyBet.oddDetails
    // The odd details are repacked positionally into SportsOddMapper.Bet, so the argument order
    // must match that constructor. The row's status is the bet's status, not a field of
    // oddDetails. Because of the ?.let, a null mapping result leaves the whole item empty, not
    // partly drawn.
    soccerOddMapper.map(
        ticket,
        SportsOddMapper.Bet(
            oddDetails.market,
            oddDetails.outcome,
            oddDetails.total,
            soccerMyBet.status,
            oddDetails.awayScore,
            oddDetails.homeScore,
            oddDetails.margin,
            oddDetails.playerName,
            oddDetails.handicap
        )
    )
        ?.let { betInfo ->
            Column(
                modifier = Modifier
                    .padding(vertical = 12.dp)
                    .fillMaxWidth()
                    .wrapContentHeight(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                // IntrinsicSize.Max makes the row as tall as its taller column. The weight(1f)
                // spacers in the other column then have a finite height to share, and the two
                // columns line up top to bottom.
                Row(
                    modifier = Modifier
                        .height(IntrinsicSize.Max)
                        .padding(horizontal = 8.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // weight(1f) gives this column whatever width the unweighted right column
                    // leaves over, so long market or note text wraps here and does not push the
                    // stake and payout off screen.
                    Column(
                        modifier = Modifier
                            .weight(1f)
                            .padding(end = 8.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        Text(
                            text = betInfo.market,
                            style = TextStyle(
                                fontFamily = FontFamily(Font(R.font.space_grotesk_medium)),
                                fontWeight = FontWeight(600),
                                fontSize = 12.sp,
                                color = LotoColor.textDark,
                                lineHeight = 16.sp
                            )
                        )

                        // This weighted spacer and the one after the regulation block split the
                        // spare height equally. That spreads market, regulation info and receipt
                        // note down the column. When the regulation text is blank, the two spacers
                        // sit next to each other and still take the same total space.
                        Spacer(modifier = Modifier.weight(1f))

                        // Blank regulation info skips the 2dp gap as well as the text, so there is
                        // no stray spacing.
                        if (betInfo.regulationInfo.isNotBlank()) {
                            Spacer(modifier = Modifier.size(2.dp))
                            Text(
                                text = betInfo.regulationInfo,
                                style = TextStyle(
                                    fontFamily = FontFamily(Font(R.font.space_grotesk_regular)),
                                    fontWeight = FontWeight(600),
                                    fontSize = 12.sp,
                                    color = LotoColor.textSemiDark,
                                    lineHeight = 16.sp
                                )
                            )
                        }

                        Spacer(modifier = Modifier.weight(1f))

                        Spacer(modifier = Modifier.size(2.dp))
                        Text(
                            text = betInfo.receiptNote,
                            style = TextStyle(
                                fontFamily = FontFamily(Font(R.font.space_grotesk_medium)),
                                fontWeight = FontWeight(600),
                                fontSize = 12.sp,
                                color = LotoColor.textDark,
                                lineHeight = 16.sp
                            )
                        )
                        // The label comes only from the bet's status. NotVisible statuses add
                        // neither the gap nor the bordered badge. The border and text share
                        // statusInfo.color so the badge reads as one colour.
                        when (val statusInfo = setupSoccerBetStatusLabelForSoloBets(soccerMyBet.status)) {
                            is SoccerCheckoutStatusInfo.Visible -> {
                                Spacer(modifier = Modifier.size(2.dp))
                                Text(
                                    text = statusInfo.title.uppercase(),
                                    modifier = Modifier
                                        .padding(top = 8.dp)
                                        .border(1.dp, statusInfo.color, RoundedCornerShape(4.dp))
                                        .padding(horizontal = 4.dp, vertical = 2.dp),
                                    style = TextStyle(
                                        fontFamily = FontFamily(Font(R.font.space_grotesk_regular)),
                                        fontWeight = FontWeight(700),
                                        fontSize = 10.sp,
                                        color = statusInfo.color,
                                    )
                                )
                            }

                            is SoccerCheckoutStatusInfo.NotVisible -> {
                                // do nothing
                            }
                        }
                    }

                    // This column has no weight, so it is measured at its content width and the
                    // left column absorbs the rest.
                    Column(
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.End
                    ) {
                        Row (
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top
                        ) {
                            // The stake text is paired with a Points badge regardless of the
                            // currency parameter, unlike the payout badge below it.
                            Text(
                                text = soccerMyBet.amount.toMoneyFormat(),
                                style = TextStyle(
                                    fontFamily = FontFamily(Font(R.font.space_grotesk_regular)),
                                    fontWeight = FontWeight(700),
                                    fontSize = 13.sp,
                                    letterSpacing = 0.52.sp,
                                    color = LotoColor.textDark,
                                )
                            )
                            Spacer(modifier = Modifier.size(4.dp))
                            CurrencyViewCompose(
                                currency = CurrencyViewCurrency.Points
                            )
                        }

                        // Each weighted spacer lets the right column stretch to the row's height.
                        // The fixed 8dp spacer after it keeps a minimum gap when there is no spare
                        // height.
                        Spacer(modifier = Modifier.weight(1f))
                        Spacer(modifier = Modifier.size(8.dp))

                        // A cashed-out bet shows the multiplier it was cashed out at, and every
                        // other status shows updatedOdd. When the chosen value is null, the ?.
                        // chain yields null and orElse is given "-".
                        val odd = when (soccerMyBet.status) {
                            SoccerCheckoutBetStatus.CASHED_OUT -> soccerMyBet.cashOutMultiplier?.toMultiplierFormat()
                            else -> soccerMyBet.updatedOdd?.toMultiplierFormat()
                        }.orElse("-")

                        Text(
                            text = odd,
                            modifier = Modifier
                                .background(MaterialTheme.colorScheme.primary, RoundedCornerShape(4.dp))
                                .padding(horizontal = 4.dp, vertical = 2.dp),
                            style = TextStyle(
                                fontFamily = FontFamily(Font(R.font.space_grotesk_regular)),
                                fontWeight = FontWeight(700),
                                fontSize = 10.sp,
                                color = LotoColor.textDark,
                            )
                        )

                        Spacer(modifier = Modifier.weight(1f))
                        Spacer(modifier = Modifier.size(8.dp))

                        // The when covers every SoccerCheckoutBetStatus, so adding a status forces
                        // a choice here. Only ODD_CHANGED and ACCEPTED compute a potential payout:
                        // for example a stake of 10 at updatedOdd 2.5 gives 25, formatted with
                        // toMoneyDecimalFormat. REFUNDED shows the stake itself through
                        // toMoneyFormat. Other settled or pending states show the literal "0.00".
                        val prizeValue = when (soccerMyBet.status) {
                            SoccerCheckoutBetStatus.CASHED_OUT -> soccerMyBet.cashedOutAmount?.toMoneyDecimalFormat().orElse("0.00")
                            SoccerCheckoutBetStatus.REJECTED -> "0.00"
                            SoccerCheckoutBetStatus.REFUNDED -> soccerMyBet.amount.toMoneyFormat()
                            SoccerCheckoutBetStatus.PROCESSED -> "0.00"
                            SoccerCheckoutBetStatus.CONFIRMING_ODD -> "0.00"
                            SoccerCheckoutBetStatus.ODD_CHANGED, SoccerCheckoutBetStatus.ACCEPTED -> (soccerMyBet.amount * soccerMyBet.updatedOdd.orZero())
                                .toMoneyDecimalFormat()
                            SoccerCheckoutBetStatus.UNKNOWN -> "0.00"
                        }
                        // Bottom alignment puts the small PAYOUT caption on the baseline side of
                        // the larger amount. Its extra 2dp bottom padding lifts it slightly.
                        Row(
                            modifier = Modifier.wrapContentSize(),
                            verticalAlignment = Alignment.Bottom
                        ) {
                            Text(
                                text = stringResource(SoccerR.string.soccer_cart_bet_label_payout).uppercase(),
                                modifier = Modifier
                                    .wrapContentSize()
                                    .padding(end = 4.dp, bottom = 2.dp),
                                style = TextStyle(
                                    fontFamily = FontFamily(Font(R.font.space_grotesk_regular)),
                                    fontWeight = FontWeight(700),
                                    fontSize = 6.sp,
                                    letterSpacing = 0.42.sp,
                                    color = LotoColor.textSemiDark,
                                )
                            )
                            Text(
                                text = prizeValue,
                                style = TextStyle(
                                    fontFamily = FontFamily(Font(R.font.space_grotesk_regular)),
                                    fontWeight = FontWeight(700),
                                    fontSize = 13.sp,
                                    letterSpacing = 0.52.sp,
                                    color = LotoColor.textSemiDark,
                                )
                            )
                            Spacer(modifier = Modifier.size(4.dp))
                            // The payout text above never reads prize. prize is used only here, to
                            // choose the currency badge, and orZero is given its nullable value.
                            CurrencyViewCompose(
                                currency = setupPayoutCurrency(
                                    currency = currency,
                                    status = soccerMyBet.status,
                                    prize = soccerMyBet.prize.orZero()
                                ),
                                color = LotoColor.textSemiDark
                            )
                        }
                    }

                }
                Spacer(modifier = Modifier.size(6.dp))
                // The when has a branch for ACTIVE, DISABLED and LOCKED. Only ACTIVE builds a
                // clickable button, labelled with the cash-out amount.
                when (soccerMyBet.cashOutStatus) {
                    SoccerCashOutStatus.ACTIVE -> {
                        // A null cashOutAmount leaves the amount argument to the formatted button
                        // string without digits.
                        val amount = soccerMyBet.cashOutAmount?.toMoneyDecimalFormat().orEmpty()
                        // The click passes ticket.id and soccerMyBet.id. The caller performs the
                        // cash-out itself, because this composable holds no state.
                        BelbetecCashOutButton(
                            modifier = Modifier
                                .padding(start = 8.dp, top = 8.dp, end = 8.dp)
                                .fillMaxWidth()
                                .height(50.dp),
                            text = stringResource(SoccerR.string.soccer_button_cashout_with_amount, amount),
                            {},
                            {},
                            enabled = true,
                            onClick = {
                                onCashOutRequested.invoke(ticket.id, soccerMyBet.id)
                            }
                        )
                    }

                    // DISABLED draws nothing below the 6dp spacer.
                    SoccerCashOutStatus.DISABLED -> Unit
                    // The locked button is shown but disabled, with a label without an amount and
                    // a larger 16dp top gap than the active button.
                    SoccerCashOutStatus.LOCKED -> {
                        BelbetecCashOutButton(
                            modifier = Modifier
                                .padding(start = 8.dp, top = 16.dp, end = 8.dp)
                                .fillMaxWidth()
                                .height(50.dp),
                            text = stringResource(SoccerR.string.soccer_button_cashout),
                            {},
                            {},
                            enabled = false,
                            onClick = {}
                        )
                    }
                }

            }
        }
}

// Without a positive prize, payouts for cashed out, refunded and unknown bets are shown in points.
private fun setupPayoutCurrency(
    currency: CurrencyViewCurrency,
    status: SoccerCheckoutBetStatus,
    prize: BigDecimal
) = if (currency is CurrencyViewCurrency.Points) {
    // A Points currency always yields Points, whatever the status or prize.
    CurrencyViewCurrency.Points
} else if (prize > BigDecimal.ZERO) {
    // Any prize above zero keeps the caller's currency. For example, a prize of 5 with a
    // non-points currency returns that currency even for CASHED_OUT.
    currency
} else {
    // Only reached when the currency is not Points and the prize is zero or below. For example, a
    // prize of 0 with status REJECTED keeps the caller's currency, while status REFUNDED with the
    // same prize switches to Points.
    when (status) {
        SoccerCheckoutBetStatus.CASHED_OUT -> CurrencyViewCurrency.Points
        SoccerCheckoutBetStatus.REJECTED -> currency
        SoccerCheckoutBetStatus.REFUNDED -> CurrencyViewCurrency.Points
        SoccerCheckoutBetStatus.PROCESSED -> currency
        SoccerCheckoutBetStatus.CONFIRMING_ODD -> currency
        SoccerCheckoutBetStatus.ODD_CHANGED -> currency
        SoccerCheckoutBetStatus.ACCEPTED -> currency
        SoccerCheckoutBetStatus.UNKNOWN -> CurrencyViewCurrency.Points
    }
}

@Composable
private fun Preview() {
    MBAppTheme {

    }
}
