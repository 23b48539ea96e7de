/*
 * Renders the footer of a past solo soccer bet: a wager row, then optional cash-out, refund and
 * prize rows, closed by a 16 dp gap. Before layout it walks details.bets twice, summing the
 * cashed-out value of bets with status CASHED_OUT and the stake of bets with status REFUNDED. Each
 * of those totals, and details.prize, gets a row only when it is above zero. The prize also sets
 * the emphasis: when it is positive the wager row shrinks from 16 sp to 13 sp and the prize row is
 * drawn at 16 sp. Only the prize row uses the currency parameter, while the other amounts are
 * always tagged as points.
 */
package com.belbetec.game.soccer.screen.mybets.solo.compose.past

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.belbetec.base.currency.CurrencyViewCurrency
import com.belbetec.base.util.orElse
import com.belbetec.base.util.orZero
import com.belbetec.base.util.toMoneyDecimalFormat
import com.belbetec.base.util.toMoneyFormat
import com.belbetec.design.mb.theme.MBAppTheme
import com.belbetec.design.theme.LotoColor
import com.belbetec.game.soccer.R
import com.belbetec.game.soccer.screen.mybets.model.SoccerSoloCheckoutDetails
import com.belbetec.playerapp.base.db.entity.SoccerCheckoutBetStatus
import com.belbetec.playerapp.base.view.compose.currency.CurrencyViewCompose

import java.math.BigDecimal

/**
 * Both totals are recomputed on every recomposition straight from details, and nothing is
 * remembered, so the output depends only on the two arguments.
 */
@Composable
fun SoccerSoloMyBetFooterPastComposable(
    currency: CurrencyViewCurrency?,
    details: SoccerSoloCheckoutDetails,
) {
    // Each bet has a single status, so a bet feeds at most one of the two totals. For cashed-out
    // bets the value summed is cashedOutAmount passed through orZero, not the stake. For example,
    // two cashed-out bets with cashedOutAmount 5 and 3 give cashedOut 8 and show the cash-out row.
    val cashedOutBets = details.bets.filter { it.status == SoccerCheckoutBetStatus.CASHED_OUT }
    var cashedOut = BigDecimal.valueOf(0L)
    for (bet in cashedOutBets) {
        cashedOut = cashedOut.add(bet.cashedOutAmount.orZero())
    }

    // Refunds add the bet's own amount, which is the stake. With no REFUNDED bets the loop never
    // runs and refunded stays 0, which hides the refund row below.
    val refundedBets = details.bets.filter { it.status == SoccerCheckoutBetStatus.REFUNDED }
    var refunded = BigDecimal.valueOf(0L)
    for (bet in refundedBets) {
        refunded = refunded.add(bet.amount)
    }

    val prize = details.prize
    // Kotlin's > on BigDecimal goes through compareTo, so scale is ignored and a prize of 0.00
    // counts as not won. A negative prize also counts as not won.
    val prizeWon = prize > BigDecimal.ZERO

    // The 8 dp start and end padding is applied before fillMaxWidth, so every row spans the full
    // width minus 16 dp.
    Column(
        modifier = Modifier
            .padding(
                start = 8.dp,
                end = 8.dp,
            )
            .fillMaxWidth()
            .wrapContentHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // weight(1f) lets the label take all space left over after the amount and currency
            // tag, which pushes those two to the right edge. Every row below repeats this layout.
            Text(
                text = stringResource(R.string.soccer_cart_wager),
                modifier = Modifier
                    .weight(1f)
                    .wrapContentHeight(),
                style = TextStyle(
                    color = LotoColor.textDark,
                    fontFamily = FontFamily(Font(com.belbetec.design.R.font.space_grotesk_regular)),
                    fontWeight = FontWeight(700),
                    fontSize = if (prizeWon) 13.sp else 16.sp,
                    letterSpacing = 0.64.sp,
                ),
            )
            // The wager shows details.amount through toMoneyDecimalFormat, while the cash-out,
            // refund and prize rows use toMoneyFormat.
            Text(
                text = details.amount.toMoneyDecimalFormat(),
                style = TextStyle(
                    color = LotoColor.textDark,
                    fontFamily = FontFamily(Font(com.belbetec.design.R.font.space_grotesk_regular)),
                    fontWeight = FontWeight(700),
                    fontSize = if (prizeWon) 13.sp else 16.sp,
                    letterSpacing = 0.64.sp,
                ),
            )
            Spacer(modifier = Modifier.size(4.dp))
            // Unlike the tags in the other rows, no color is passed here, so the component's own
            // default color applies.
            CurrencyViewCompose(
                currency = CurrencyViewCurrency.Points,
            )
        }
        // The cash-out row appears only when the summed cashed-out value is above zero. Its 4 dp
        // top padding separates it from the wager row.
        if (cashedOut > BigDecimal.ZERO) {
            Row(
                modifier = Modifier
                    .padding(top = 4.dp)
                    .fillMaxWidth()
                    .wrapContentHeight(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                Text(
                    text = stringResource(id = com.belbetec.common.R.string.label_wager_cashout),
                    modifier = Modifier
                        .weight(1f)
                        .wrapContentHeight(),
                    style = TextStyle(
                        color = LotoColor.textDark,
                        fontFamily = FontFamily(Font(com.belbetec.design.R.font.space_grotesk_regular)),
                        fontWeight = FontWeight(700),
                        fontSize = 13.sp,
                        letterSpacing = 0.52.sp,
                    ),
                )
                Text(
                    text = cashedOut.toMoneyFormat(),
                    style = TextStyle(
                        color = LotoColor.textDark,
                        fontFamily = FontFamily(Font(com.belbetec.design.R.font.space_grotesk_regular)),
                        fontWeight = FontWeight(700),
                        fontSize = 13.sp,
                        letterSpacing = 0.52.sp,
                    ),
                )
                Spacer(modifier = Modifier.size(4.dp))
                CurrencyViewCompose(
                    currency = CurrencyViewCurrency.Points,
                    color = LotoColor.textDark
                )
            }
        }

        // The refund row uses the same layout and 13 sp style as the cash-out row. It appears only
        // when the refunded stake total is above zero and can sit alongside the cash-out row when
        // both totals are positive.
        if (refunded > BigDecimal.ZERO) {
            Row(
                modifier = Modifier
                    .padding(top = 4.dp)
                    .fillMaxWidth()
                    .wrapContentHeight(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                Text(
                    text = stringResource(id = com.belbetec.common.R.string.label_wager_refund),
                    modifier = Modifier
                        .weight(1f)
                        .wrapContentHeight(),
                    style = TextStyle(
                        color = LotoColor.textDark,
                        fontFamily = FontFamily(Font(com.belbetec.design.R.font.space_grotesk_regular)),
                        fontWeight = FontWeight(700),
                        fontSize = 13.sp,
                        letterSpacing = 0.52.sp,
                    ),
                )
                Text(
                    text = refunded.toMoneyFormat(),
                    style = TextStyle(
                        color = LotoColor.textDark,
                        fontFamily = FontFamily(Font(com.belbetec.design.R.font.space_grotesk_regular)),
                        fontWeight = FontWeight(700),
                        fontSize = 13.sp,
                        letterSpacing = 0.52.sp,
                    ),
                )
                Spacer(modifier = Modifier.size(4.dp))
                CurrencyViewCompose(
                    currency = CurrencyViewCurrency.Points,
                    color = LotoColor.textDark
                )
            }
        }

        // This is the same test as prizeWon, so the prize row exists exactly when the wager row
        // above has been shrunk to 13 sp.
        if (prize > BigDecimal.ZERO) {
            Row(
                modifier = Modifier
                    .padding(top = 4.dp)
                    .fillMaxWidth()
                    .wrapContentHeight(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                Text(
                    text = stringResource(id = com.belbetec.common.R.string.label_wager_prize),
                    modifier = Modifier
                        .weight(1f)
                        .wrapContentHeight(),
                    style = TextStyle(
                        color = LotoColor.textDark,
                        fontFamily = FontFamily(Font(com.belbetec.design.R.font.space_grotesk_regular)),
                        fontWeight = FontWeight(700),
                        fontSize = if (prizeWon) 16.sp else 13.sp,
                        letterSpacing = 0.52.sp,
                    ),
                )
                Text(
                    text = prize.toMoneyFormat(),
                    style = TextStyle(
                        color = LotoColor.textDark,
                        fontFamily = FontFamily(Font(com.belbetec.design.R.font.space_grotesk_regular)),
                        fontWeight = FontWeight(700),
                        fontSize = if (prizeWon) 16.sp else 13.sp,
                        letterSpacing = 0.52.sp,
                    ),
                )
                Spacer(modifier = Modifier.size(4.dp))
                // This is the only tag that takes the currency argument, passed through orElse
                // with Points as the fallback.
                CurrencyViewCompose(
                    currency = currency.orElse(CurrencyViewCurrency.Points),
                    color = LotoColor.textDark
                )
            }
        }
        // A fixed bottom gap follows whichever rows were drawn, so the footer always ends with 16
        // dp of space.
        Spacer(modifier = Modifier.size(16.dp))
    }
}

@Preview
@Composable
private fun PreviewAcceptedWithInsurance() {
    MBAppTheme {
    }
}
