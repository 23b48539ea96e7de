/*
 * Draws the soccer booster cart as a single card: a white column with a shadow and a ticket-shaped
 * bottom cut, an optional empty-state illustration, then one row per cart item chosen by the
 * item's subtype. Dividers separate the rows, and a spacer closes the card. The composable keeps
 * no state of its own. The multipliers, manager, currency and callbacks are passed straight
 * through to the item views that need them, so each row shows whatever the caller supplies on that
 * recomposition.
 */
package com.belbetec.game.soccer.screen.cart.booster.compose

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.belbetec.base.currency.CurrencyViewCurrency
import com.belbetec.design.component.shape.TicketBottomCutShape
import com.belbetec.design.mb.theme.MBAppTheme
import com.belbetec.design.theme.LotoColor
import com.belbetec.game.soccer.data.manager.cart.CartStateCombined
import com.belbetec.game.soccer.data.manager.fixture.SoccerMarketConfigurationManager
import com.belbetec.game.soccer.screen.cart.booster.SoccerBoosterCartItem
import com.belbetec.game.soccer.screen.cart.booster.holder.BorletteMultiplierHolder
import com.belbetec.playerapp.base.R

@Composable
fun SoccerBoosterBetsCartView(
    cartState: CartStateCombined,
    showEmptyState: Boolean,
    bets: List<SoccerBoosterCartItem>,
    manager: SoccerMarketConfigurationManager?,
    multipliers: BorletteMultiplierHolder,
    onOddActionRequested: (SoccerBoosterCartItem.ReadyToAddBet) -> Unit,
    onOddNumberEditRequested: (SoccerBoosterCartItem.Number) -> Unit,
    onOddNumberDeleteRequested: (SoccerBoosterCartItem.Number) -> Unit,
    onOddNumbersEditRequested: (SoccerBoosterCartItem.Numbers) -> Unit,
    onOddNumbersDeleteRequested: (SoccerBoosterCartItem.Numbers) -> Unit,
    currency: CurrencyViewCurrency
) {
    // Modifier order matters here. Padding comes first, so the shadow and background sit inside
    // the 16dp outer inset. Shadow comes before background because shadow clips to its shape when
    // elevation is above zero, which gives the white fill its cut bottom edge. animateContentSize
    // smooths height changes when rows are added or removed. There is no bottom padding; the
    // trailing spacer supplies that gap.
    Column(
        modifier = Modifier
            .padding(start = 16.dp, top = 16.dp, end = 16.dp)
            .shadow(
                elevation = 2.dp,
                shape = TicketBottomCutShape(8.dp, cornerSize = CornerSize(16.dp), drawBottomCut = true),
                spotColor = LotoColor.shadow)
            .background(color = LotoColor.white)
            .animateContentSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start) {

        // Empty state: illustration with a "no bets yet" caption
        if (showEmptyState) {
            // The showEmptyState flag is not checked against bets, so if the caller passes true
            // together with a non-empty list, the illustration and the rows both appear.
            Column(
                modifier = Modifier
                    .padding(top = 16.dp, bottom = 32.dp)
                    .fillMaxWidth()
                    .wrapContentHeight(),
                horizontalAlignment = Alignment.CenterHorizontally) {

                // A null content description marks the image as decorative for accessibility
                // services; the caption below carries the meaning.
                Image(
                    painter = painterResource(id = R.drawable.ic_no_wagers_yet),
                    contentDescription = null)

                Text(
                    text = stringResource(id = com.belbetec.game.soccer.R.string.soccer_no_bets_yet),
                    modifier = Modifier
                        .padding(top = 4.dp),
                    style = TextStyle(
                        color = LotoColor.textLight,
                        fontSize = 16.sp,
                        fontWeight = FontWeight(600),
                        fontFamily = FontFamily(Font(com.belbetec.design.R.font.space_grotesk_regular)),
                        textAlign = TextAlign.Center,
                        lineHeight = 22.sp))
            }
        }

        // Each item is routed to its view by subtype. Only the bet-bearing rows get multipliers
        // and currency. ReadyToAddBet gets the manager and its action callback but no currency.
        // Draw, GroupDivider and CheckoutInfo receive only the item itself.
        bets.forEachIndexed { index, bet ->
            when (bet) {
                is SoccerBoosterCartItem.AfterCheckout -> {
                    SoccerBoosterAfterCheckoutItemView(
                        checkout = bet,
                        holder = multipliers,
                        manager = manager,
                        currency = currency)
                }
                is SoccerBoosterCartItem.CheckoutInfo -> {
                    SoccerBoosterCheckoutInfoItemView(bet = bet)
                }
                is SoccerBoosterCartItem.Draw -> {
                    SoccerBoosterDrawItemView(bet = bet)
                }
                is SoccerBoosterCartItem.GroupDivider -> {
                    SoccerBoosterGroupDividerItemView(bet = bet)
                }
                is SoccerBoosterCartItem.Number -> {
                    SoccerBoosterBetNumberItemView(
                        bet = bet,
                        multipliers = multipliers,
                        manager = manager,
                        onOddNumberEditRequested = onOddNumberEditRequested,
                        onOddNumberDeleteRequested = onOddNumberDeleteRequested,
                        currency = currency)
                }
                is SoccerBoosterCartItem.Numbers -> {
                    SoccerBoosterBetNumbersItemView(
                        bet = bet,
                        multipliers = multipliers,
                        manager = manager,
                        currency = currency,
                        onOddNumbersEditRequested = onOddNumbersEditRequested,
                        onOddNumbersDeleteRequested = onOddNumbersDeleteRequested)
                }
                is SoccerBoosterCartItem.ReadyToAddBet -> {
                    SoccerBoosterBetReadyToAddItemView(
                        bet = bet,
                        manager = manager,
                        onOddActionRequested = onOddActionRequested)
                }
                is SoccerBoosterCartItem.Review -> {
                    SoccerBoosterReviewItemView(
                        bet = bet,
                        multipliers = multipliers,
                        manager = manager,
                        currency = currency)
                }
            }

            // A divider goes only between rows, never after the last one. For three items, indices
            // 0 and 1 get a divider and index 2 does not, so two dividers are drawn. GroupDivider
            // items are treated like any other row and get these separators too.
            if (index < bets.size - 1) {
                HorizontalDivider(
                    color = LotoColor.soccerDividerGrey)
            }
        }

        // The spacer appears only when rows exist, because the outer column has no bottom padding.
        // When only the empty state shows, its own 32dp bottom padding provides the gap instead.
        if (bets.isNotEmpty()) {
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(height = 16.dp))
        }
    }
}

@Preview
@Composable
private fun PreviewSoloBetsList() {
    // The preview wraps nothing inside the theme, so it renders an empty surface rather than a
    // sample cart.
    MBAppTheme {
    }
}
