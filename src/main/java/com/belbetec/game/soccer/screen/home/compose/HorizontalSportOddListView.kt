/*
 * Draws one row of odd columns for an event. It wraps oddLines in SoccerOddLines, takes the
 * preview lines for the given markets, and draws each two-bet line as a vertical pair. Cart bets,
 * style, the odd filter and the click callback go unchanged to every pair, so each pair decides
 * selection and visibility from the shared inputs.
 */
package com.belbetec.game.soccer.screen.home.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.belbetec.common.config.Market
import com.belbetec.design.mb.theme.MBAppTheme
import com.belbetec.game.soccer.data.OddInfo
import com.belbetec.game.soccer.data.OddListLine
import com.belbetec.game.soccer.data.manager.cart.CartBet
import com.belbetec.game.soccer.screen.bet.SportsBetButtonStyle
import com.belbetec.game.soccer.screen.details.SoccerOddLines
import com.belbetec.game.soccer.screen.details.linesPreview
import com.belbetec.game.soccer.screen.event.betselector.OddListLineTwoBetsVertical
import com.belbetec.playerapp.base.api.model.soccer.SportOddResponse

@Composable
fun HorizontalSportOddListView(
    markets: List<Market>,
    oddLines: List<OddListLine>,
    betsInCart: List<CartBet>,
    style: SportsBetButtonStyle,
    oddFilterCheck: (odd: SportOddResponse) -> Boolean,
    modifier: Modifier = Modifier,
    onOddClick: (oddInfo: OddInfo) -> Unit = {},
) {
    // Columns are spaced 4dp apart and aligned to the top, so columns of different heights still
    // line up along their top edge.
    Row(
        modifier = modifier
            .padding(start = 0.dp, end = 0.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.Top
    ) {

        // Only TwoBets items are drawn, and any other kind of preview line adds no column. The
        // index is ignored, so the order of the columns follows the order of the preview list.
        SoccerOddLines(oddLines).linesPreview(markets).forEachIndexed { _, item ->
            if (item is OddListLine.TwoBets) {
                OddListLineTwoBetsVertical(
                    item.oddLeft,
                    item.oddRight,
                    betsInCart,
                    style,
                    oddFilterCheck,
                    onOddClick
                )
            }
        }
    }
}


@Preview(showBackground = false)
@Composable
private fun SoccerOddListViewPreview() {
    MBAppTheme {
    }
}
