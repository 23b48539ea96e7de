/*
 * Lays out one horizontal line of up to three bet buttons in equal-width columns for an event's
 * odds list. Each slot shows a bet button for its OddInfo, or an equally weighted empty spacer
 * when that slot is null, so the other buttons keep their column positions. Every button gets the
 * same cart list and filter predicate, and taps go back to the caller through onOddClicked. A
 * private preview draws the line with sample data.
 */
package com.belbetec.game.soccer.screen.event.betselector

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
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

/**
 * Строка с тремя кнопками
 */
@Composable
fun OddListLineThreeBets(
    oddInfo1: OddInfo?,
    oddInfo2: OddInfo?,
    oddInfo3: OddInfo?,
    betsInCart: List<CartBet>,
    oddFilterCheck: (SportOddResponse) -> Boolean,
    onOddClicked: (OddInfo) -> Unit,
) {
    // Buttons and spacers sit 8dp apart, and each child is weighted 1f, so the width left after
    // the two gaps is split into thirds.
    Row(
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // Slot one; slots two and three repeat the same pattern with their own OddInfo.
        if (oddInfo1 != null) {
            // decimal is the amount of the first cart bet whose oddId equals this odd's id, or
            // null when the cart holds no such bet. onClick hands back the original OddInfo, not
            // the toOddInfo() result given to the button.
            SportsBetButtonHorizontal(
                modifier = Modifier
                    .weight(1f)
                    .checkOddFilterMatch(oddInfo1.odd, oddFilterCheck),
                bet = oddInfo1.toOddInfo(),
                decimal = betsInCart.firstOrNull { it.oddId == oddInfo1.odd.id }?.amount,
                onClick = { onOddClicked(oddInfo1) },
            )
        } else {
            // Keeps an empty third of the row. For example, with no first odd, the other two
            // buttons stay in the middle and right columns instead of widening to halves.
            Spacer(
                modifier = Modifier
                    .weight(1f),
            )
        }
        if (oddInfo2 != null) {
            SportsBetButtonHorizontal(
                modifier = Modifier
                    .weight(1f)
                    .checkOddFilterMatch(oddInfo2.odd, oddFilterCheck),
                bet = oddInfo2.toOddInfo(),
                decimal = betsInCart.firstOrNull { it.oddId == oddInfo2.odd.id }?.amount,
                onClick = { onOddClicked(oddInfo2) },
            )
        } else {
            Spacer(
                modifier = Modifier
                    .weight(1f),
            )
        }
        // Last slot; when it is null, the spacer below holds the right-hand column.
        if (oddInfo3 != null) {
            SportsBetButtonHorizontal(
                modifier = Modifier
                    .weight(1f)
                    .checkOddFilterMatch(oddInfo3.odd, oddFilterCheck),
                bet = oddInfo3.toOddInfo(),
                decimal = betsInCart.firstOrNull { it.oddId == oddInfo3.odd.id }?.amount,
                onClick = { onOddClicked(oddInfo3) },
            )
        } else {
            Spacer(
                modifier = Modifier
                    .weight(1f),
            )
        }
    }
}

/**
 * Renders only in the IDE preview and is private, so nothing else in the app can call it.
 */
@Composable
@Preview(showBackground = true)
private fun Preview() {
    // Sample event built from positional arguments, so their order must match the SportEvent
    // constructor.
    val sportEvent = SportEvent(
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
        null,
    )
    // Sample odd in the three-way result market; this one instance feeds all three slots, so the
    // preview shows three identical buttons.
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
        null,
    )
    MBAppTheme {
        // makeOddInfo returns a nullable value, and the !! makes the preview fail outright if it
        // yields null for this sample. With an empty cart every decimal is null, and the filter
        // accepts every odd.
        OddListLineThreeBets(
            oddInfo1 = makeOddInfo(
                odd = odd,
                betButtonTitle = "Some button title",
                cartTitle = "Some cart title",
                groupTitle = "Some group title",
                fixture = sportEvent,
                multiplier = BigDecimal.valueOf(1.5),
            )!!,
            oddInfo2 = makeOddInfo(
                odd = odd,
                betButtonTitle = "Some button title",
                cartTitle = "Some cart title",
                groupTitle = "Some group title",
                fixture = sportEvent,
                multiplier = BigDecimal.valueOf(1.5),
            )!!,
            oddInfo3 = makeOddInfo(
                odd = odd,
                betButtonTitle = "Some button title",
                cartTitle = "Some cart title",
                groupTitle = "Some group title",
                fixture = sportEvent,
                multiplier = BigDecimal.valueOf(1.5),
            )!!,
            betsInCart = emptyList(),
            oddFilterCheck = { true },
            onOddClicked = {},
        )
    }
}
