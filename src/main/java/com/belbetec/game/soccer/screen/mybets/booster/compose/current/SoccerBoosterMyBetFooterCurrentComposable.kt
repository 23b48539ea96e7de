/*
 * Renders the footer of a current soccer booster bet as a horizontally padded column. The column
 * holds one row with a wager label, the checkout amount and a points currency marker, followed by
 * bottom spacing. Of the checkout details, only `amount` is read.
 */
package com.belbetec.game.soccer.screen.mybets.booster.compose.current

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
import com.belbetec.base.util.toMoneyDecimalFormat
import com.belbetec.design.mb.theme.MBAppTheme
import com.belbetec.design.theme.LotoColor
import com.belbetec.game.soccer.R
import com.belbetec.game.soccer.screen.mybets.model.SoccerBoosterCheckoutDetails
import com.belbetec.playerapp.base.view.compose.currency.CurrencyViewCompose

@Composable
fun SoccerBoosterMyBetFooterCurrentComposable(checkout: SoccerBoosterCheckoutDetails) {

    // Theme palette; only `textDark` is used, so the label and the amount share one text color.
    val color = LotoColor

    // The 8dp start and end padding insets the whole footer, and `wrapContentHeight` sizes it to
    // the row plus the trailing spacer.
    Column(
        modifier = Modifier
            .padding(start = 8.dp, end = 8.dp)
            .fillMaxWidth()
            .wrapContentHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // `weight(1f)` gives the label all the width left after the unweighted amount and
            // currency marker are measured. This pushes those two to the end of the row, so a long
            // label wraps rather than squeezing the amount.
            Text(
                text = stringResource(id = R.string.soccer_cart_wager),
                modifier = Modifier
                    .weight(1f)
                    .wrapContentHeight(),
                style = TextStyle(
                    color = color.textDark,
                    fontSize = 16.sp,
                    fontWeight = FontWeight(700),
                    fontFamily = FontFamily(Font(com.belbetec.design.R.font.space_grotesk_regular)),
                    letterSpacing = 0.64.sp,
                )
            )
            // The amount keeps its natural width and the same style values as the label, so both
            // read as one line. Its text comes from `toMoneyDecimalFormat` on `checkout.amount`.
            Text(
                text = checkout.amount.toMoneyDecimalFormat(),
                style = TextStyle(
                    color = color.textDark,
                    fontSize = 16.sp,
                    fontWeight = FontWeight(700),
                    fontFamily = FontFamily(Font(com.belbetec.design.R.font.space_grotesk_regular)),
                    letterSpacing = 0.64.sp,
                )
            )
            // A 4dp gap separates the amount from the points marker that follows it.
            Spacer(modifier = Modifier.size(4.dp))
            CurrencyViewCompose(CurrencyViewCurrency.Points)
        }
        // The 16dp spacer adds fixed space below the row, inside the column's padding.
        Spacer(modifier = Modifier.size(16.dp))
    }
}

@Preview()
@Composable
private fun PreviewAcceptedWithInsurance() {
    MBAppTheme {
    }
}
