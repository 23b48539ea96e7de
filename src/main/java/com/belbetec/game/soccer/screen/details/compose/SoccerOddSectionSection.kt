/*
 * Renders one betting market as a rounded card on a match details screen, with the market title,
 * an optional cash-out badge, an optional regulation note, the market question and then the odd
 * lines. Whether cash-out and regulation apply is asked of the configuration manager for the
 * event's sport and this market. The odd list shows a preview subset until the user toggles it
 * through the more button. That expanded flag is saved under a key built from the event and the
 * market, so it survives recreation. Odd clicks are forwarded to the caller's onOddClicked.
 */
package com.belbetec.game.soccer.screen.details.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.belbetec.base.util.orFalse
import com.belbetec.design.R
import com.belbetec.design.mb.theme.MBAppTheme
import com.belbetec.design.theme.LotoColor
import com.belbetec.game.soccer.data.OddInfo
import com.belbetec.game.soccer.data.SportEvent
import com.belbetec.game.soccer.data.manager.cart.CartBetInfo
import com.belbetec.game.soccer.data.manager.fixture.SoccerMarketConfigurationManager
import com.belbetec.game.soccer.screen.details.SoccerMatchDetailsContent
import com.belbetec.game.soccer.screen.details.isPreviewAvailable
import com.belbetec.game.soccer.screen.details.linesPreview
import com.belbetec.game.soccer.screen.home.compose.VerticalSportOddListView

@Composable
fun SoccerOddSectionSection(
    event: SportEvent,
    cartInfo: CartBetInfo,
    section: SoccerMatchDetailsContent.MarketWithOdds,
    manager: SoccerMarketConfigurationManager?,
    onOddClicked: (OddInfo) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The key joins the event id and the market with a space. For example, event 42 with market
    // "1X2" gives "42 1X2". This gives each market card of each event its own saved expand state,
    // and rememberSaveable starts a fresh collapsed state whenever this key changes.
    val id = "${event.id} ${section.oddType.market}"
    // The preview helpers take a list of market types, so this card passes a list holding just its
    // own market.
    val marketTypes = listOf(section.oddType.market)
    val isFullOddsViewExpand = rememberSaveable(id) { mutableStateOf(false) }
    // This uses the same marketTypes as the collapsed list below, so whether the toggle is offered
    // and what the collapsed list shows come from the same inputs.
    val isPreviewAvailable = section.lines.isPreviewAvailable(marketTypes)

    // The badge needs both the manager's answer and at least one line in linesAll. With a null
    // manager, the safe call yields null, and orFalse turns it into the Boolean that && requires.
    val isMarketHasCashOut = (manager?.isMarketHasCashOut(event.sport, section.oddType.market).orFalse() && section.lines.linesAll.isNotEmpty())
    // Unlike cash-out, this check does not depend on whether the section has any lines.
    val isMarketHasRegulation = manager?.isMarketHasRegulation(event.sport, section.oddType.market).orFalse()
    Column(
        modifier = modifier
            .background(shape = RoundedCornerShape(16.dp), color = LotoColor.soccerBackgroundDark)
            .fillMaxWidth()
            .wrapContentHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(start = 10.dp, top = 12.dp, end = 10.dp, bottom = 0.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Weight 1f lets the title take whatever width the badge leaves, so a long title is
            // cut to one ellipsized line instead of pushing the badge off the row.
            Text(
                modifier = Modifier.weight(1f),
                text = section.title.uppercase(),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                style = TextStyle(
                    fontSize = 16.sp,
                    lineHeight = 18.sp,
                    fontFamily = FontFamily(Font(R.font.roc_grotesk_condensed)),
                    fontWeight = FontWeight(400),
                    color = LotoColor.soccerTeamName,
                    textAlign = TextAlign.Start,
                    letterSpacing = 0.6.sp,
                )
            )
            if (isMarketHasCashOut) {
                Text(
                    modifier = Modifier
                        .padding(start = 8.dp)
                        .border(width = 1.dp, color = LotoColor.lotoGreen, shape = RoundedCornerShape(4.dp))
                        .padding(start = 4.dp, top = 2.dp, end = 4.dp, bottom = 2.dp),
                    text = stringResource(id = com.belbetec.game.soccer.R.string.label_cashout).uppercase(),
                    style = TextStyle(
                        fontSize = 9.sp, // Font size
                        fontFamily = FontFamily(Font(R.font.space_grotesk_regular)),
                        color = LotoColor.lotoGreen, // Text color
                    )
                )
            }
        }
        // LocalInspectionMode is true while rendering in an IDE preview, so the regulation note is
        // always drawn there regardless of the manager.
        if (isMarketHasRegulation || LocalInspectionMode.current) {
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(top = 0.dp)
                    .padding(start = 10.dp, top = 0.dp, end = 10.dp, bottom = 0.dp),
                text = stringResource(id = com.belbetec.game.soccer.R.string.soccer_bet_type_regulation_label),
                maxLines = 1,
                style = TextStyle(
                    fontSize = 11.sp, // Font size
                    fontFamily = FontFamily(Font(R.font.space_grotesk_regular)),
                    color = LotoColor.soccerTextSecondary, // Text color
                )
            )
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(start = 10.dp, top = 0.dp, end = 10.dp, bottom = 0.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                modifier = Modifier
                    .padding(top = 8.dp)
                    .weight(1f)
                    .wrapContentHeight(),
                text = section.question,
                maxLines = 1,
                style = TextStyle(
                    fontSize = 11.sp, // Font size
                    fontFamily = FontFamily(Font(R.font.space_grotesk_regular)),
                    color = LotoColor.soccerTextPrimary, // Text color
                )
            )
        }
        // Collapsed, this list shows linesPreview for this market; expanded, it shows every line.
        // The filter accepts every odd, so this switch is the only thing deciding which lines
        // appear.
        VerticalSportOddListView(
            oddLines = if (isFullOddsViewExpand.value) section.lines.linesAll else section.lines.linesPreview(marketTypes),
            betsInCart = cartInfo.bets,
            modifier = Modifier
                .padding(start = 10.dp, end = 10.dp),
            oddFilterCheck = { true },
            onOddClicked = { odd -> onOddClicked(odd) }
        )
        if (isPreviewAvailable) {
            Column(
                modifier = Modifier
                    .padding(top = 8.dp, bottom = 10.dp)
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Reading the state here makes the button recompose with the current label. Its
                // click lambda flips the flag, which recomposes the list above with the other set
                // of lines.
                val isExpand = isFullOddsViewExpand.value
                SoccerMoreButton(
                    expanded = isExpand
                ) { isFullOddsViewExpand.value = isFullOddsViewExpand.value.not() }
            }
        } else {
            // Padding of 6dp on every side gives this empty spacer 12dp of height, keeping a
            // bottom gap when no toggle button is shown.
            Spacer(modifier = Modifier.padding(6.dp))
        }
    }

}

/**
 * The theme wrapper has empty content, so this preview renders nothing from this section.
 */
@Preview
@Composable
private fun Preview() {
    MBAppTheme {

    }
}
