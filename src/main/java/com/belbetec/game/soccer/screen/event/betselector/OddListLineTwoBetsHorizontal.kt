/*
 * Renders one line of a bet list with up to two odds side by side, each in an equal-width cell.
 * For each odd that is present, it draws a horizontal bet button, applies the filter check to the
 * button's modifier, shows the stake of a matching cart bet, and sends the original OddInfo back
 * through the click callback. A missing odd leaves its cell blank. A preview builds a sample event
 * and odd and shows two identical buttons.
 */
package com.belbetec.game.soccer.screen.event.betselector

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.belbetec.common.config.Market
import com.belbetec.common.config.Sport
import com.belbetec.design.mb.theme.MBAppTheme
import com.belbetec.game.soccer.data.OddInfo
import com.belbetec.game.soccer.data.SportEvent
import com.belbetec.game.soccer.data.manager.cart.CartBet
import com.belbetec.game.soccer.data.mapper.makeOddInfo
import com.belbetec.game.soccer.data.toOddInfo
import com.belbetec.game.soccer.screen.bet.SportsBetButtonHorizontal
import com.belbetec.playerapp.base.api.model.soccer.SportLeague
import com.belbetec.playerapp.base.api.model.soccer.SportOddResponse

import java.math.BigDecimal
import java.util.Date

@Composable
internal fun OddListLineTwoBetsHorizontal(
    leftInfo: OddInfo?,
    rightInfo: OddInfo?,
    betsInCart: List<CartBet>,
    oddFilterCheck: (SportOddResponse) -> Boolean,
    onOddClicked: (OddInfo) -> Unit,
) {
    // spacedBy puts an 8dp gap between the two children whether they are buttons or spacers, so
    // both cells always get half of the remaining width.
    Row(
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top
    ) {
        // Left
        if (leftInfo != null) {
            // Both cells use weight 1f, so the two cells stay the same width even when the two
            // titles differ in length.
            SportsBetButtonHorizontal(
                modifier = Modifier
                    .weight(1f)
                    .checkOddFilterMatch(leftInfo.odd, oddFilterCheck),
                bet = leftInfo.toOddInfo(),
                decimal = betsInCart.find { it.oddId == leftInfo.odd.id }?.amount,
                onClick = { onOddClicked(leftInfo) }
            )
        } else {
            // A Spacer keeps the empty cell, otherwise the other button would occupy both cells of the Row
            Spacer(Modifier.weight(1f))
        }
        // Right
        if (rightInfo != null) {
            SportsBetButtonHorizontal(
                modifier = Modifier
                    .weight(1f)
                    .checkOddFilterMatch(rightInfo.odd, oddFilterCheck),
                bet = rightInfo.toOddInfo(),
                decimal = betsInCart.find { it.oddId == rightInfo.odd.id }?.amount,
                onClick = { onOddClicked(rightInfo) }
            )
        } else {
            // When both infos are null, the row holds only two spacers and still takes its full
            // width.
            Spacer(Modifier.weight(1f))
        }
    }
}

@Preview(widthDp = 592, heightDp = 360)
@Composable
private fun Preview() {
    val match = SportEvent(
        1,
        SportLeague("1", null, "Sport League"),
        null,
        emptyList(),
        null,
        null,
        Date(),
        "LIVE",
        false,
        Sport.Football,
        null,
        false,
        1,
        emptyList(),
        null,
        null
    )
    val odd = SportOddResponse(
        1L,
        null,
        null,
        null,
        null,
        null,
        Market.THREE_WAY_RESULT,
        null,
        BigDecimal.TEN,
        BigDecimal.TEN,
        true,
        null,
        false,
        null
    )
    MBAppTheme {
        // The !! assumes makeOddInfo returns a value for this sample odd; a null would throw while
        // the preview renders.
        val leftInfo = makeOddInfo(odd = odd,
            betButtonTitle = "Some button title",
            cartTitle = "Some cart title",
            groupTitle = "Some group title",
            fixture = match,
            multiplier = BigDecimal.valueOf(1.5)
        )!!
        val rightInfo = makeOddInfo(odd = odd,
            betButtonTitle = "Some button title",
            cartTitle = "Some cart title",
            groupTitle = "Some group title",
            fixture = match,
            multiplier = BigDecimal.valueOf(1.5)
        )!!
        // An empty cart and a filter that accepts every odd show both buttons with no stake.
        OddListLineTwoBetsHorizontal(
            leftInfo = leftInfo,
            rightInfo = rightInfo,
            betsInCart = emptyList(),
            oddFilterCheck = { true },
            onOddClicked = {},
        )
    }
}
