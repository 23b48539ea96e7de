/*
 * Renders one row of an odds list, with a title on the left and, when an odd is given, a bet
 * button on the right. The row splits its width 0.6 to 0.4 between the two sides. The button gets
 * a stake amount from the bets in the cart, and its click is passed back through onOddClicked.
 */
package com.belbetec.game.soccer.screen.event.betselector

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.belbetec.common.config.Market
import com.belbetec.common.config.Sport
import com.belbetec.design.R
import com.belbetec.design.mb.theme.MBAppTheme
import com.belbetec.design.theme.LotoColor
import com.belbetec.game.soccer.data.OddInfo
import com.belbetec.game.soccer.data.SportEvent
import com.belbetec.game.soccer.data.toOddInfo
import com.belbetec.game.soccer.data.manager.cart.CartBet
import com.belbetec.game.soccer.data.mapper.makeOddInfo
import com.belbetec.game.soccer.screen.bet.SportsBetButtonHorizontal
import com.belbetec.playerapp.base.api.model.soccer.SportLeague
import com.belbetec.playerapp.base.api.model.soccer.SportOddResponse
import com.belbetec.playerapp.base.db.entity.SportParticipantEntity

import java.math.BigDecimal
import java.util.Date

@Composable
fun OddListLineNameAndBet(
    title: String,
    info: OddInfo?,
    betsInCart: List<CartBet>,
    oddFilterCheck: (SportOddResponse) -> Boolean,
    onOddClicked: (OddInfo) -> Unit
) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The title takes 60% of the row width and wraps to at most two lines.
        Text(
            modifier = Modifier.weight(0.6F),
            text = title,
            maxLines = 2,
            style = TextStyle(
                color = LotoColor.soccerTextPrimary,
                fontSize = 11.sp,
                fontWeight = FontWeight(500),
                fontFamily = FontFamily(Font(R.font.space_grotesk_regular)),
                lineHeight = 16.sp,
            ),
        )
        // When info is null, a Spacer with the same 0.4 weight takes the button's place, so the
        // title stays the same width as in rows that have a button.
        if (info != null) {
            // The amount comes from the first cart bet whose oddId equals info.odd.id, or is null
            // when no cart bet matches. The click passes the original info rather than the
            // converted one.
            SportsBetButtonHorizontal(
                modifier = Modifier.weight(0.4F).checkOddFilterMatch(info.odd, oddFilterCheck),
                info.toOddInfo(),
                betsInCart.find { it.oddId == info.odd.id }?.amount,
                { onOddClicked(info) },
            )
        } else {
            Spacer(modifier = Modifier.weight(0.4F))
        }
    }
}
