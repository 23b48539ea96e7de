/*
 * Draws the footer of a current solo soccer bet: a wager row showing the checkout's amount, and
 * below it an optional potential-payout row. The payout is computed from the checkout's bets on
 * every recomposition, before any layout is emitted, and its value alone decides whether the
 * second row appears. The wager is always labelled with points, while the payout uses the currency
 * passed in, or points when that is null.
 */
package com.belbetec.game.soccer.screen.mybets.solo.compose.current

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
 * The currency parameter only affects the payout row. The checkout supplies both the wager amount
 * and the bets that are summed for the payout.
 */
@Composable
fun SoccerSoloMyBetFooterCurrentComposable(
    currency: CurrencyViewCurrency?,
    checkout: SoccerSoloCheckoutDetails,
) {
    // Sum of amount * odd over all accepted bets
    val potentialPayout = checkout.bets
        .filter { it.status == SoccerCheckoutBetStatus.ACCEPTED }
        .fold(BigDecimal.valueOf(0)) { potential, bet ->
            potential + (bet.amount * bet.odd)
        }

    // The 8dp side padding insets both rows. wrapContentHeight lets the column shrink to a single
    // row when the payout row is skipped.
    Column(
        modifier = Modifier
            .padding(start = 8.dp, end = 8.dp)
            .fillMaxWidth()
            .wrapContentHeight()
    ) {
        Row(modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the label all free width, which pushes the amount and the currency
            // icon to the right edge.
            Text(
                modifier = Modifier
                    .weight(1f)
                    .wrapContentHeight(),
                text = stringResource(R.string.soccer_cart_wager),
                style = TextStyle(
                    color = LotoColor.textDark,
                    fontSize = 16.sp,
                    fontFamily = FontFamily(Font(com.belbetec.design.R.font.space_grotesk_regular)),
                    fontWeight = FontWeight(700),
                    letterSpacing = 0.64.sp,
                )
            )
            // Taken directly from checkout.amount and not recomputed from the bets.
            Text(
                text = checkout.amount.toMoneyDecimalFormat(),
                style = TextStyle(
                    color = LotoColor.textDark,
                    fontSize = 16.sp,
                    fontFamily = FontFamily(Font(com.belbetec.design.R.font.space_grotesk_regular)),
                    fontWeight = FontWeight(700),
                    letterSpacing = 0.64.sp,
                )
            )
            Spacer(modifier = Modifier.size(4.dp))
            // Fixed to points whatever currency is passed in, and drawn in the composable's
            // default color.
            CurrencyViewCompose(
                currency = CurrencyViewCurrency.Points
            )
        }

        // With accepted bets of 10 at odd 1.5 and 5 at odd 2, the sum is 15 + 10 = 25, so the row
        // shows 25. Bets with any other status add nothing. With no accepted bets, the fold stays
        // at 0 and this row is not drawn.
        if(potentialPayout > BigDecimal.ZERO) {
            // The 4dp top padding separates it from the wager row. Its text is smaller (13sp) than
            // the wager's (16sp).
            Row(modifier = Modifier
                .padding(top = 4.dp)
                .fillMaxWidth()
                .wrapContentHeight(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    modifier = Modifier
                        .weight(1f)
                        .wrapContentHeight(),
                    text = stringResource(R.string.soccer_cart_potential_payout),
                    style = TextStyle(
                        color = LotoColor.textDark,
                        fontSize = 13.sp,
                        fontFamily = FontFamily(Font(com.belbetec.design.R.font.space_grotesk_regular)),
                        fontWeight = FontWeight(700),
                        letterSpacing = 0.52.sp,
                    )
                )
                // Formatted with toMoneyFormat(potentialPayout), whereas the wager uses the
                // toMoneyDecimalFormat extension.
                Text(
                    text = toMoneyFormat(potentialPayout),
                    style = TextStyle(
                        color = LotoColor.textDark,
                        fontSize = 13.sp,
                        fontFamily = FontFamily(Font(com.belbetec.design.R.font.space_grotesk_regular)),
                        fontWeight = FontWeight(700),
                        letterSpacing = 0.52.sp,
                    )
                )
                Spacer(modifier = Modifier.size(4.dp))
                // A null currency falls back to points. The color is set explicitly here, unlike
                // the wager's icon.
                CurrencyViewCompose(
                    currency = currency.orElse(CurrencyViewCurrency.Points),
                    color = LotoColor.textDark,
                )
            }
        }

        // Leaves a 16dp gap below whichever rows were drawn.
        Spacer(modifier = Modifier.size(16.dp))
    }
}

@Preview
@Composable
private fun PreviewAcceptedWithInsurance() {
    MBAppTheme {
    }
}
