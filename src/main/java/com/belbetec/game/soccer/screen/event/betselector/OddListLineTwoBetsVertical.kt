/*
 * Stacks two odds in a column, each drawn as a vertical bet button, and fills a missing side with
 * a blank button whose click does nothing, so the pair keeps two slots. For each odd that is
 * present, the cart is searched by odd id to find the amount to show, the filter predicate goes
 * into a modifier built from that odd, and a click hands the original OddInfo back to the caller.
 * The preview puts an active pair, an inactive pair and an empty pair side by side in light and
 * dark themes.
 */
package com.belbetec.game.soccer.screen.event.betselector

import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.belbetec.common.config.Market
import com.belbetec.common.config.Sport
import com.belbetec.design.mb.theme.MBAppTheme
import com.belbetec.game.soccer.data.OddInfo
import com.belbetec.game.soccer.data.SoccerOddButtonInfo
import com.belbetec.game.soccer.data.SportEvent
import com.belbetec.game.soccer.data.manager.cart.CartBet
import com.belbetec.game.soccer.data.mapper.makeOddInfo
import com.belbetec.game.soccer.data.toOddInfo
import com.belbetec.game.soccer.screen.bet.SportsBetButtonStyle
import com.belbetec.game.soccer.screen.bet.SportsBetButtonVertical
import com.belbetec.playerapp.base.api.model.soccer.SportLeague
import com.belbetec.playerapp.base.api.model.soccer.SportOddResponse
import java.math.BigDecimal
import java.util.Date

/**
 * Either odd may be null, and a null odd turns that slot into a placeholder. betsInCart is only
 * read here, to look up amounts, and oddFilterCheck is never called directly; it is passed into
 * checkOddFilterMatch for each present odd.
 */
@Composable
fun OddListLineTwoBetsVertical(
    leftOdd: OddInfo?,
    rightOdd: OddInfo?,
    betsInCart: List<CartBet>,
    buttonStyle: SportsBetButtonStyle = SportsBetButtonStyle.ThreeLines,
    oddFilterCheck: (SportOddResponse) -> Boolean,
    onOddClicked: (oddInfo: OddInfo) -> Unit,
) {
    // Left is drawn above right, with 4 dp between the two buttons.
    Column(
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // The cart lookup takes the first CartBet whose oddId equals this odd's id, so decimal is
        // null when the odd is not in the cart. The click passes leftOdd itself, not the converted
        // button info.
        if (leftOdd != null) {
            SportsBetButtonVertical(
                modifier = Modifier.checkOddFilterMatch(leftOdd.odd, oddFilterCheck),
                bet = leftOdd.toOddInfo(),
                decimal = betsInCart.find { it.oddId == leftOdd.odd.id }?.amount,
                style = buttonStyle,
                onClick = { onOddClicked(leftOdd) },
            )
        } else {
            // Empty, inactive placeholder button when there is no odd
            SportsBetButtonVertical(
                modifier = Modifier,
                bet = SoccerOddButtonInfo(null, null, BigDecimal.ZERO, false),
                decimal = null,
                style = buttonStyle,
                onClick = { },
            )
        }

        // Works like the left slot but uses rightOdd's id and callback, so the two slots are
        // independent. With both odds null, the caller gets two placeholders and no clicks.
        if (rightOdd != null) {
            SportsBetButtonVertical(
                modifier = Modifier.checkOddFilterMatch(rightOdd.odd, oddFilterCheck),
                bet = rightOdd.toOddInfo(),
                decimal = betsInCart.find { it.oddId == rightOdd.odd.id }?.amount,
                style = buttonStyle,
                onClick = { onOddClicked(rightOdd) },
            )
        } else {
            // Uses the same placeholder values as the left slot, so an empty side looks the same
            // whichever side it is on.
            SportsBetButtonVertical(
                modifier = Modifier,
                bet = SoccerOddButtonInfo(null, null, BigDecimal.ZERO, false),
                decimal = null,
                style = buttonStyle,
                onClick = { },
            )
        }
    }
}

@PreviewLightDark
@Composable
private fun Preview() {
    // The league and event hold only the fields the constructors require, and they serve as the
    // fixture for makeOddInfo.
    val testSportLeague = SportLeague("1", null, "Sport League")
    // This odd is created active, and the second preview row copies it with active set to false.
    val odd = SportOddResponse(
        1, null, null, null, null, null, Market.THREE_WAY_RESULT, null,
        BigDecimal.TEN, BigDecimal.TEN, true, null, false, null
    )

    val sportEvent = SportEvent(
        id = 1,
        league = testSportLeague,
        location = null,
        odds = emptyList(),
        minute = null,
        second = null,
        start = Date(),
        status = "LIVE",
        featured = false,
        sport = Sport.Football,
        period = null,
        inplayOddsAvailable = false,
        updateCount = 1,
        participants = emptyList(),
        currentScore = null,
        scores = null
    )

    // The row sets three calls side by side: two active odds, then two inactive odds, then two
    // nulls, so all three button states can be compared.
    MBAppTheme {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // Both sides come from the same odd, and the !! means this preview only renders if
            // makeOddInfo returns a value for these inputs. The cart is empty, so neither button
            // gets an amount.
            OddListLineTwoBetsVertical(
                leftOdd = makeOddInfo(
                    odd = odd,
                    betButtonTitle = "Some button title",
                    cartTitle = "Some cart title",
                    groupTitle = "Some group title",
                    fixture = sportEvent,
                    multiplier = BigDecimal.valueOf(1.5),
                )!!,
                rightOdd = makeOddInfo(
                    odd = odd,
                    betButtonTitle = "Some button title",
                    cartTitle = "Some cart title",
                    groupTitle = "Some group title",
                    fixture = sportEvent,
                    multiplier = BigDecimal.valueOf(1.5),
                )!!,
                betsInCart = emptyList(),
                oddFilterCheck = { true },
            ) { }

            OddListLineTwoBetsVertical(
                leftOdd = makeOddInfo(
                    odd = odd.copy(active = false),
                    betButtonTitle = "Some button title",
                    cartTitle = "Some cart title",
                    groupTitle = "Some group title",
                    fixture = sportEvent,
                    multiplier = BigDecimal.valueOf(1.5),
                )!!,
                rightOdd = makeOddInfo(
                    odd = odd.copy(active = false),
                    betButtonTitle = "Some button title",
                    cartTitle = "Some cart title",
                    groupTitle = "Some group title",
                    fixture = sportEvent,
                    multiplier = BigDecimal.valueOf(1.5),
                )!!,
                betsInCart = emptyList(),
                oddFilterCheck = { true },
            ) { }

            // With both odds null, only the placeholder branches run.
            OddListLineTwoBetsVertical(
                leftOdd = null,
                rightOdd = null,
                betsInCart = emptyList(),
                oddFilterCheck = { true },
            ) { }
        }
    }
}
