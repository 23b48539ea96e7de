/*
 * Draws one line of a goalscorer bet list: a title text and three fixed bet slots laid out side by
 * side in a Row. Each slot takes an optional OddInfo. A present one becomes a bet button, and an
 * absent one becomes an empty Spacer of equal width. Cart state and filtering come from the caller
 * through betsInCart and oddFilterCheck, and taps are reported back through onOddClicked. A
 * preview at the end renders the row with three identical sample odds.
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
import com.belbetec.game.soccer.data.manager.cart.CartBet
import com.belbetec.game.soccer.data.mapper.makeOddInfo
import com.belbetec.game.soccer.data.toOddInfo
import com.belbetec.game.soccer.screen.bet.SportsBetButtonHorizontal
import com.belbetec.playerapp.base.api.model.soccer.SportLeague
import com.belbetec.playerapp.base.api.model.soccer.SportOddResponse

import java.math.BigDecimal
import java.util.Date

/**
 * All three slots use the same logic. The button's decimal is the amount of the first CartBet
 * whose oddId equals the odd's id, or null when no cart bet matches. A tap passes the original
 * OddInfo, not the converted bet, to onOddClicked.
 */
@Composable
fun OddListLineGoalscorerBets(
    title: String,
    firstInfo: OddInfo?,
    secondInfo: OddInfo?,
    thirdInfo: OddInfo?,
    betsInCart: List<CartBet>,
    oddFilterCheck: (SportOddResponse) -> Boolean,
    onOddClicked: (odd: OddInfo) -> Unit
) {
    // The weights add up to 1.0: 0.4 for the title plus 0.2 for each slot. So the title gets 40%
    // of the width left after the three 8.dp gaps, and every slot gets 20%. Giving the Spacer the
    // same weight keeps columns aligned across rows that are missing odds.
    Row(
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {

        // The 0.4 weight fixes the title's width, so a long title wraps within its column instead
        // of pushing the buttons aside.
        Text(
            text = title,
            modifier = Modifier.weight(0.4f),
            style = TextStyle(
                fontSize = 11.sp,
                lineHeight = 16.sp,
                fontFamily = FontFamily(Font(R.font.space_grotesk_regular)),
                fontWeight = FontWeight(500),
                color = LotoColor.soccerTextPrimary,
            )
        )

        (firstInfo)?.let { oddInfo ->
            SportsBetButtonHorizontal(
                modifier = Modifier.weight(0.2f).checkOddFilterMatch(oddInfo.odd, oddFilterCheck),
                bet = oddInfo.toOddInfo(),
                decimal = betsInCart.firstOrNull { it.oddId == oddInfo.odd.id }?.amount,
                onClick = { onOddClicked(oddInfo) }
            )
        } ?: Spacer(
            modifier = Modifier.weight(0.2f),
        )

        (secondInfo)?.let { oddInfo ->
            SportsBetButtonHorizontal(
                modifier = Modifier.weight(0.2f).checkOddFilterMatch(oddInfo.odd, oddFilterCheck),
                bet = oddInfo.toOddInfo(),
                decimal = betsInCart.firstOrNull { it.oddId == oddInfo.odd.id }?.amount,
                onClick = { onOddClicked(oddInfo) }
            )
        } ?: Spacer(
            modifier = Modifier.weight(0.2f),
        )

        (thirdInfo)?.let { oddInfo ->
            SportsBetButtonHorizontal(
                modifier = Modifier.weight(0.2f).checkOddFilterMatch(oddInfo.odd, oddFilterCheck),
                bet = oddInfo.toOddInfo(),
                decimal = betsInCart.firstOrNull { it.oddId == oddInfo.odd.id }?.amount,
                onClick = { onOddClicked(oddInfo) }
            )
        } ?: Spacer(
            modifier = Modifier.weight(0.2f),
        )
    }
}

/**
 * The preview feeds the same sample odd to all three slots, with an empty cart and a filter that
 * accepts every odd. All three buttons therefore render with no cart amount.
 */
@Preview
@Composable
private fun Preview() {

    val league = SportLeague(
        id = "1",
        tag = null,
        displayName = "Sport League"
    )

    // The odds and participants lists are empty, because the event only serves as the fixture
    // passed to makeOddInfo.
    val sportEvent = SportEvent(
        id = 1,
        league = league,
        location = null,
        odds = emptyList(),
        minute = null,
        second = null,
        start = Date(),
        status = "LIVE",
        featured = false,
        sport = Sport.Football,
        participants = emptyList(),
        period = null,
        inplayOddsAvailable = false,
        updateCount = 1,
        currentScore = null,
        scores = null
    )

    // This is an active odd with value ten in the three-way result market, and no player fields
    // are set.
    val odd = SportOddResponse(
        id = 1L,
        playerId = null,
        playerName = null,
        awayScore = null,
        homeScore = null,
        margin = null,
        market = Market.THREE_WAY_RESULT,
        outcome = null,
        total = BigDecimal.TEN,
        valueOfOdd = BigDecimal.TEN,
        active = true,
        handicap = null,
        mainLine = false,
        order = null
    )

    MBAppTheme {
        // makeOddInfo returns a nullable value, and the !! throws if it yields null for this
        // sample odd. The three calls therefore rely on it producing an OddInfo.
        val firstInfo = makeOddInfo(odd = odd,
            fixture = sportEvent,
            betButtonTitle = "Some button title",
            cartTitle = "Some cart title",
            groupTitle = "Some group title",
            multiplier = BigDecimal.valueOf(1.5)
        )!!
        val secondInfo = makeOddInfo(odd = odd,
            fixture = sportEvent,
            betButtonTitle = "Some button title",
            cartTitle = "Some cart title",
            groupTitle = "Some group title",
            multiplier = BigDecimal.valueOf(1.5)
        )!!
        val thirdInfo = makeOddInfo(odd = odd,
            fixture = sportEvent,
            betButtonTitle = "Some button title",
            cartTitle = "Some cart title",
            groupTitle = "Some group title",
            multiplier = BigDecimal.valueOf(1.5)
        )!!
        OddListLineGoalscorerBets(
            title = "Some title",
            firstInfo = firstInfo,
            secondInfo = secondInfo,
            thirdInfo = thirdInfo,
            betsInCart = emptyList(),
            oddFilterCheck = { true },
            onOddClicked = {},
        )
    }
}
