/*
 * Shows the booster cart's checkout result heading. If the bet was accepted it shows one bold
 * centred title. If not, it shows a centred column with a bold title over a smaller medium-weight
 * subtitle. The only input read is the item's success flag. All text comes from string resources,
 * so the composable keeps no state of its own. Two previews wrap each branch in MBAppTheme so both
 * outcomes can be seen side by side.
 */
package com.belbetec.game.soccer.screen.cart.booster.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.belbetec.design.R as LotoDesignR
import com.belbetec.design.mb.theme.MBAppTheme
import com.belbetec.design.theme.LotoColor
import com.belbetec.game.soccer.R
import com.belbetec.game.soccer.screen.cart.booster.SoccerBoosterCartItem

@Composable
fun SoccerBoosterCheckoutInfoItemView(bet: SoccerBoosterCartItem.CheckoutInfo) {
    // Only success picks the branch. Both headings share the same 24sp bold style and 16dp start,
    // top and end padding, so the two outcomes differ only in wording and the extra subtitle.
    if (bet.success) {
        Text(
            modifier = Modifier.padding(
                start = 16.dp,
                top = 16.dp,
                end = 16.dp,
                bottom = 0.dp,
            ),
            text = stringResource(R.string.soccer_bets_accepted_booster),
            style = TextStyle(
                fontSize = 24.sp,
                lineHeight = 32.sp,
                fontFamily = FontFamily(Font(LotoDesignR.font.space_grotesk_bold)),
                textAlign = TextAlign.Center,
                color = LotoColor.textDark
            )
        )
    } else {
        // The success branch emits a single Text and needs no container. Here two Texts must
        // stack, and CenterHorizontally keeps them on a common centre line.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Bottom padding is 0dp so the subtitle below can sit directly under this title.
            Text(
                modifier = Modifier.padding(
                    start = 16.dp,
                    top = 16.dp,
                    end = 16.dp,
                    bottom = 0.dp,
                ),
                text = stringResource(R.string.soccer_bets_not_accepted),
                style = TextStyle(
                    fontSize = 24.sp,
                    lineHeight = 32.sp,
                    fontFamily = FontFamily(Font(LotoDesignR.font.space_grotesk_bold)),
                    textAlign = TextAlign.Center,
                    color = LotoColor.textDark
                )
            )
            // There is no top padding, so the subtitle touches the title's 0dp bottom edge. The
            // 18sp size and medium weight set it below the 24sp bold title.
            Text(
                modifier = Modifier.padding(
                    start = 16.dp,
                    end = 16.dp,
                ),
                text = stringResource(R.string.soccer_bets_not_accepted_sub_title),
                style = TextStyle(
                    fontSize = 18.sp,
                    lineHeight = 24.sp,
                    fontFamily = FontFamily(Font(LotoDesignR.font.space_grotesk_medium)),
                    textAlign = TextAlign.Center,
                    color = LotoColor.textDark
                )
            )
        }
    }
}

/**
 * Preview of the accepted state. CheckoutInfo is built from success alone, so any other
 * constructor parameters it has must carry defaults.
 */
@Preview
@Composable
private fun PreviewSuccess() {
    MBAppTheme {
        SoccerBoosterCheckoutInfoItemView(
            bet = SoccerBoosterCartItem.CheckoutInfo(
                success = true,)
        )
    }
}

/**
 * Preview of the rejected state, showing the title and subtitle column.
 */
@Preview
@Composable
private fun PreviewFailure() {
    MBAppTheme {
        SoccerBoosterCheckoutInfoItemView(
            bet = SoccerBoosterCartItem.CheckoutInfo(
                success = false,)
        )
    }
}
