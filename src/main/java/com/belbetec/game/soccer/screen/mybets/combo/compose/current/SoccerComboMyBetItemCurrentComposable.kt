/*
 * Renders one current combo bet as a ticket-shaped card with a header, one row per selection and a
 * cash-out footer. The header shows the formatted creation time, an insured icon when the details
 * carry insurance, and a fixed "COMBO" label. Selections come from converting details.bets with
 * the current context and the odd mapper, and each one is drawn by
 * SoccerComboBetItemCurrentComposable. The footer receives the whole details object and hands only
 * details.id back through onCashOutRequested, so the caller decides what cash-out does.
 */
package com.belbetec.game.soccer.screen.mybets.combo.compose.current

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
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.belbetec.base.currency.CurrencyViewCurrency
import com.belbetec.base.util.SOCCER_MY_BET_ISSUED_FORMATTER
import com.belbetec.design.R
import com.belbetec.design.component.shape.TicketBottomCutShape
import com.belbetec.design.mb.theme.MBAppTheme
import com.belbetec.design.theme.LotoColor
import com.belbetec.game.soccer.data.mapper.SportsOddMapper
import com.belbetec.game.soccer.screen.mybets.combo.toMyCurrentBet
import com.belbetec.game.soccer.screen.mybets.model.SoccerComboCheckoutDetails

@Composable
fun SoccerComboMyBetItemCurrentComposable(
    details: SoccerComboCheckoutDetails,
    currency: CurrencyViewCurrency,
    mapper: SportsOddMapper,
    onCashOutRequested: (tossCheckoutId: Long) -> Unit,
) {
    val insuranceDetails = details.insurance
    // Modifier order matters here: the first padding is a 16dp margin outside the shadow, while
    // the later paddings sit inside the white area and add up, giving 16dp top, 32dp bottom and
    // 8dp on each side.
    Column(
        modifier = Modifier
            .padding(top = 16.dp, start = 16.dp, end = 16.dp)
            .shadow(
                shape = TicketBottomCutShape(
                    circleRadius = 8.dp,
                    cornerSize = CornerSize(16.dp),
                    drawBottomCut = true
                ),
                elevation = 2.dp,
                spotColor = LotoColor.shadow,
            )
            .background(color = LotoColor.white)
            .padding(vertical = 16.dp, horizontal = 8.dp)
            .padding(bottom = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The extra 8dp horizontal padding lines the header text up with a 16dp inset from the
        // card edge, since the column already pads 8dp.
        Row(
            modifier = Modifier
                .padding(start = 8.dp, end = 8.dp)
                .fillMaxWidth()
                .wrapContentHeight(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = SOCCER_MY_BET_ISSUED_FORMATTER.format(details.created),
                style = TextStyle(
                    color = LotoColor.textSemiDark,
                    fontSize = 11.sp,
                    fontWeight = FontWeight(500),
                    fontFamily = FontFamily(Font(R.font.space_grotesk_regular)),
                    lineHeight = 16.sp,
                ),
            )
            // The weighted spacer takes all free width, which pushes the optional icon and the
            // label to the far end of the row.
            Spacer(modifier = Modifier.weight(1f))

            // The icon appears only when insurance is non-null, but the 8dp spacer after it is
            // always drawn, so the label keeps its gap either way.
            if (insuranceDetails != null) {
                Icon(
                    painter = painterResource(id = com.belbetec.game.soccer.R.drawable.ic_insured),
                    tint = LotoColor.textDark,
                    contentDescription = null,
                    modifier = Modifier.size(18.dp),
                )
            }

            Spacer(Modifier.size(8.dp))
            Text(
                text = "COMBO",
                style = TextStyle(
                    color = LotoColor.textDark,
                    fontSize = 12.sp,
                    fontFamily = FontFamily(Font(R.font.space_grotesk_bold)),
                    letterSpacing = 0.4.sp,
                ),
            )
        }

        // The conversion runs inside composition, so it is repeated on every recomposition of this
        // card. A divider follows every item, including the last one, so the list always ends with
        // a divider before the 16dp gap.
        details.bets.toMyCurrentBet(LocalContext.current, mapper).forEach { item ->
            SoccerComboBetItemCurrentComposable(
                item = item,
            )
            HorizontalDivider(
                color = LotoColor.soccerDividerGrey,
            )
        }

        Spacer(Modifier.size(16.dp))
        // The click lambda captures details.id, so the id reported is the one from the details
        // this card was composed with.
        SoccerComboMyBetFooterCurrentComposable(
            currency = currency,
            checkout = details,
            onClick = { onCashOutRequested(details.id) },
        )
    }
}

@Composable
private fun Preview() {
    MBAppTheme {
    }
}
