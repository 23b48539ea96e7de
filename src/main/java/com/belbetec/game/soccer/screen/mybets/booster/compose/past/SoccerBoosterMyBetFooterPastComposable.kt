/*
 * Renders the closing summary of a past booster bet. It always shows a wager line, then optional
 * refund and prize lines, each with a label, an amount and a currency badge. The refund is
 * computed here by summing the amounts of bets whose status is REFUNDED. The prize comes straight
 * from the checkout, and a missing prize counts as zero. Each optional line appears only when its
 * amount is strictly positive, and only the prize line uses the caller's currency; the wager and
 * refund lines always show points.
 */
package com.belbetec.game.soccer.screen.mybets.booster.compose.past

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
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.belbetec.base.currency.CurrencyViewCurrency
import com.belbetec.base.util.orElse
import com.belbetec.base.util.orZero
import com.belbetec.base.util.toMoneyDecimalFormat
import com.belbetec.base.util.toMoneyFormat
import com.belbetec.common.R as CommonR
import com.belbetec.design.R as DesignR
import com.belbetec.design.mb.theme.MBAppTheme
import com.belbetec.design.theme.LotoColor
import com.belbetec.game.soccer.R
import com.belbetec.game.soccer.screen.mybets.model.SoccerBoosterCheckoutDetails
import com.belbetec.playerapp.base.db.entity.SoccerCheckoutBetStatus
import com.belbetec.playerapp.base.view.compose.currency.CurrencyViewCompose

import java.math.BigDecimal

/**
 * Takes the checkout details to display and an optional currency for the prize line; a null
 * currency falls back to points further down.
 */
@Composable
fun SoccerBoosterMyBetFooterPastComposable(currency: CurrencyViewCurrency?, checkout: SoccerBoosterCheckoutDetails) {
    // Total amount of bets that were refunded
    val refundedBets = checkout.bets.filter { it.status == SoccerCheckoutBetStatus.REFUNDED }
    // Starts the fold at zero, so an empty list or a list with no refunded bets yields zero and
    // hides the refund row. For example, refunded bets of 2.50 and 1.00 give 3.50.
    val refundAmount = refundedBets.fold(BigDecimal.valueOf(0)) { acc, bet -> acc + bet.amount }
    // orZero turns a null prize into zero, so the positive check below compares a real number.
    val prizeAmount = checkout.prize.orZero()
    Column(
        modifier = Modifier
            .padding(start = 8.dp, end = 8.dp)
            .fillMaxWidth()
            .wrapContentHeight(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
    ) {
        // The wager row is unconditional and uses the larger 16sp style, while the optional rows
        // below use 13sp with smaller letter spacing.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) lets the label take all leftover width, pushing the amount and badge to
            // the right edge of the row.
            Text(
                text = stringResource(R.string.soccer_cart_wager),
                modifier = Modifier
                    .weight(1f)
                    .wrapContentHeight(),
                style = TextStyle(
                    color = LotoColor.textDark,
                    fontSize = 16.sp,
                    fontWeight = FontWeight(700),
                    fontFamily = FontFamily(Font(DesignR.font.space_grotesk_regular)),
                    letterSpacing = 0.64.sp,
                )
            )
            // The wager amount uses toMoneyDecimalFormat, while the refund and prize amounts use
            // toMoneyFormat, so their rendered formats may differ.
            Text(
                text = checkout.amount.toMoneyDecimalFormat(), style = TextStyle(
                    color = LotoColor.textDark,
                    fontSize = 16.sp,
                    fontWeight = FontWeight(700),
                    fontFamily = FontFamily(Font(DesignR.font.space_grotesk_regular)),
                    letterSpacing = 0.64.sp,
                )
            )
            Spacer(modifier = Modifier.size(4.dp))
            // The badge is fixed to points and passes no explicit color, unlike the badges in the
            // two rows below.
            CurrencyViewCompose(CurrencyViewCurrency.Points)
        }
        // Uses a strict greater-than check, so a refund sum of exactly zero, or a negative one,
        // shows no row.
        if (refundAmount > BigDecimal.ZERO) {
            // The 4dp top padding separates this row from the row above it.
            Row(
                modifier = Modifier
                    .padding(top = 4.dp)
                    .fillMaxWidth()
                    .wrapContentHeight(), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(CommonR.string.label_wager_refund),
                    modifier = Modifier
                        .weight(1f)
                        .wrapContentHeight(),
                    style = TextStyle(
                        color = LotoColor.textDark,
                        fontSize = 13.sp,
                        fontWeight = FontWeight(700),
                        fontFamily = FontFamily(Font(DesignR.font.space_grotesk_regular)),
                        letterSpacing = 0.52.sp,
                    )
                )
                Text(
                    text = refundAmount.toMoneyFormat(), style = TextStyle(
                        color = LotoColor.textDark,
                        fontSize = 13.sp,
                        fontWeight = FontWeight(700),
                        fontFamily = FontFamily(Font(DesignR.font.space_grotesk_regular)),
                        letterSpacing = 0.52.sp,
                    )
                )
                Spacer(modifier = Modifier.size(4.dp))
                CurrencyViewCompose(CurrencyViewCurrency.Points, color = LotoColor.textDark)
            }
        }
        // This check is independent of the refund check, so both rows can appear together, with
        // the refund row first. A prize of 0.00 hides this row.
        if (prizeAmount > BigDecimal.ZERO) {
            Row(
                modifier = Modifier
                    .padding(top = 4.dp)
                    .fillMaxWidth()
                    .wrapContentHeight(), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(CommonR.string.label_wager_prize),
                    modifier = Modifier
                        .weight(1f)
                        .wrapContentHeight(),
                    style = TextStyle(
                        color = LotoColor.textDark,
                        fontSize = 13.sp,
                        fontWeight = FontWeight(700),
                        fontFamily = FontFamily(Font(DesignR.font.space_grotesk_regular)),
                        letterSpacing = 0.52.sp,
                    )
                )
                Text(
                    text = prizeAmount.toMoneyFormat(), style = TextStyle(
                        color = LotoColor.textDark,
                        fontSize = 13.sp,
                        fontWeight = FontWeight(700),
                        fontFamily = FontFamily(Font(DesignR.font.space_grotesk_regular)),
                        letterSpacing = 0.52.sp,
                    )
                )
                Spacer(modifier = Modifier.size(4.dp))
                // This is the only row that uses the passed currency; when it is null, orElse
                // substitutes points.
                CurrencyViewCompose(currency = currency.orElse(CurrencyViewCurrency.Points), color = LotoColor.textDark)
            }
        }
        // Adds a trailing 16dp gap below whichever row is last visible, keeping the footer's
        // bottom spacing the same.
        Spacer(modifier = Modifier.size(16.dp))
    }
}

@Composable
private fun PreviewAcceptedWithInsurance() = MBAppTheme {

}
