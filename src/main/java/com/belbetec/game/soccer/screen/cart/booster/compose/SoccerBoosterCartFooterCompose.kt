/*
 * Renders the booster cart footer: a white rounded card with the total in points and one action
 * button, then an agreement checkbox row under the card. The cart state is first mapped to a
 * SoccerFooterState of three flags, and those flags alone decide whether the place-bet button, the
 * continue button and the checkbox row appear. The caller owns every value and callback. The
 * footer keeps no state beyond a remembered interaction source, so each recomposition rebuilds the
 * layout from the parameters. Two previews show the picking and the all-accepted states.
 */
package com.belbetec.game.soccer.screen.cart.booster.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.belbetec.base.currency.CurrencyViewCurrency
import com.belbetec.base.util.toMoneyFlooredFormat
import com.belbetec.design.component.button.BelbetecFilledButton
import com.belbetec.design.mb.theme.MBAppTheme
import com.belbetec.design.theme.LotoColor
import com.belbetec.game.soccer.R
import com.belbetec.game.soccer.data.manager.cart.CartState
import com.belbetec.game.soccer.screen.cart.SoccerFooterState
import com.belbetec.playerapp.base.view.compose.currency.CurrencyViewCompose

import java.math.BigDecimal

@Composable
internal fun SoccerBoosterCartFooterCompose(
    soloCartState: CartState,
    placeBetEnabled: Boolean,
    total: BigDecimal,
    agreementChecked: Boolean,
    placeBetButtonTitle: String,
    onPlaceBetClick: () -> Unit = {},
    onContinueClick: () -> Unit = {}
) {
    // The when has no else branch, so it must cover every CartState. Adding a new state stops
    // compilation until it is given flags here. Three of the four branches produce identical
    // flags.
    val state = when (soloCartState) {
        CartState.PickingBets -> SoccerFooterState(
            buttonPlaceABet = true,
            buttonContinueBottom = false,
            checkboxAgreement = true
        )

        // Changed odds keep the same layout as picking. The button title and its enabled flag,
        // both from the caller, are what can differ.
        CartState.HasBetsWithChangedOdds -> SoccerFooterState(
            buttonPlaceABet = true,
            buttonContinueBottom = false,
            checkboxAgreement = true
        )

        is CartState.HasUnacceptedOdds -> SoccerFooterState(
            buttonPlaceABet = true,
            buttonContinueBottom = false,
            checkboxAgreement = true
        )

        // Once all bets are accepted, the continue button replaces the place-bet button and the
        // checkbox row is hidden. For example, PreviewAccepted passes agreementChecked = true, but
        // no checkbox is drawn.
        CartState.AllBetsAreAccepted -> SoccerFooterState(
            buttonPlaceABet = false,
            buttonContinueBottom = true,
            checkboxAgreement = false
        )
    }

    // The outer column paints the cart background with 16dp padding around the card. Because it is
    // clickable with no indication, touches on the footer are taken without a ripple.
    Column(
        modifier = Modifier
            // Consumes touches so they don't reach the content behind the footer
            .clickable(
                interactionSource = remember { MutableInteractionSource() }, indication = null,
                onClick = {}
            )
            .background(LotoColor.soccerBackgroundCart)
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(horizontal = 16.dp, vertical = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The shadow and the background use the same 16dp rounded shape, so the 2dp shadow follows
        // the card's outline.
        Column(
            modifier = Modifier
                .shadow(
                    elevation = 2.dp,
                    shape = RoundedCornerShape(16.dp),
                    spotColor = LotoColor.shadow
                )
                .background(
                    color = LotoColor.white,
                    shape = RoundedCornerShape(16.dp)
                )
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(horizontal = 16.dp, vertical = 8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // With weight(1f) the label takes all leftover width, which pushes the amount and
                // currency view to the right edge.
                Text(
                    text = stringResource(R.string.soccer_cart_total),
                    modifier = Modifier
                        .weight(1f)
                        .wrapContentHeight(),
                    style = TextStyle(
                        color = LotoColor.textDark,
                        fontSize = 16.sp,
                        fontWeight = FontWeight(700),
                        fontFamily = FontFamily(Font(com.belbetec.design.R.font.space_grotesk_regular)),
                        letterSpacing = 0.64.sp
                    )
                )
                // The amount comes from the BigDecimal total through toMoneyFlooredFormat. It is
                // sized to its content, so a longer amount shrinks the label's share of the row,
                // not its own.
                Text(
                    text = total.toMoneyFlooredFormat(),
                    style = TextStyle(
                        color = LotoColor.textDark,
                        fontSize = 16.sp,
                        fontWeight = FontWeight(700),
                        fontFamily = FontFamily(Font(com.belbetec.design.R.font.space_grotesk_regular)),
                        letterSpacing = 0.64.sp
                    )
                )

                // A fixed 4dp gap separates the amount from the points currency view.
                Spacer(Modifier.size(4.dp))

                // The currency is fixed to Points whatever the total is.
                CurrencyViewCompose(CurrencyViewCurrency.Points)
            }

            // Visibility comes only from the cart state. placeBetEnabled affects only whether the
            // shown button reacts, so a disabled place-bet button still takes space.
            if (state.buttonPlaceABet) {
                BelbetecFilledButton(
                    text = placeBetButtonTitle,
                    modifier = Modifier
                        .padding(top = 16.dp)
                        .fillMaxWidth()
                        .height(50.dp),
                    enabled = placeBetEnabled,
                    fontSize = 16.sp,
                    lineHeight = 18.sp,
                    onClick = { onPlaceBetClick() }
                )
            }

            // The continue button is always enabled and ignores placeBetEnabled. It uses the green
            // container and 18sp text, where the place-bet button uses 16sp.
            if (state.buttonContinueBottom) {
                BelbetecFilledButton(
                    modifier = Modifier
                        .padding(top = 16.dp)
                        .fillMaxWidth()
                        .height(50.dp),
                    text = stringResource(R.string.soccer_button_checkout_continue),
                    enabled = true,
                    containerColor = LotoColor.lotoGreen,
                    fontSize = 18.sp,
                    onClick = { onContinueClick() }
                )
            }
        }

        if (state.checkboxAgreement) {
            Row(
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier
                    .padding(top = 12.dp, bottom = 4.dp)
                    .fillMaxWidth()
                    .wrapContentHeight()
            ) {
                // The checkbox is display-only: enabled is false and onCheckedChange does nothing.
                // Taps never toggle it, and only a new agreementChecked from the caller changes
                // it. Because it is always disabled, disabledCheckedColor is the tint actually
                // seen. The scale draws it at 0.7 of 24dp, about 16.8dp, while layout still
                // reserves the full 24dp.
                Checkbox(
                    checked = agreementChecked,
                    onCheckedChange = {},
                    modifier = Modifier
                        .size(24.dp)
                        .scale(0.7f),
                    enabled = false,
                    colors = CheckboxDefaults.colors(
                        checkedColor = LotoColor.textDark,
                        disabledCheckedColor = LotoColor.textSemiDark
                    )
                )
                // The 9sp caption sits right after the checkbox, and the row's centered
                // arrangement keeps the pair in the middle of the footer width.
                Text(
                    text = stringResource(R.string.soccer_checkout_accept_all_bets_checkbox),
                    modifier = Modifier.wrapContentSize(),
                    style = TextStyle(
                        color = LotoColor.textDark,
                        fontSize = 9.sp,
                        fontWeight = FontWeight(500),
                        fontFamily = FontFamily(Font(com.belbetec.design.R.font.space_grotesk_regular))
                    )
                )
            }
        }
    }
}

/**
 * The picking preview shows the place-bet button with a total of 13 and an unchecked, disabled
 * agreement checkbox.
 */
@Preview(showBackground = false, showSystemUi = false, heightDp = 700)
@Composable
private fun PreviewPicking() {
    MBAppTheme {

        SoccerBoosterCartFooterCompose(
            soloCartState = CartState.PickingBets,
            placeBetEnabled = true,
            total = BigDecimal(13),
            agreementChecked = false,
            placeBetButtonTitle = stringResource(R.string.soccer_button_place_a_booster_bet_odds)
        )
    }
}

/**
 * The accepted preview shows only the green continue button. Its placeBetEnabled and
 * agreementChecked values have no visible effect, because that state hides both the place-bet
 * button and the checkbox row.
 */
@Preview(showBackground = false, showSystemUi = false, heightDp = 700)
@Composable
private fun PreviewAccepted() {
    MBAppTheme {

        SoccerBoosterCartFooterCompose(
            soloCartState = CartState.AllBetsAreAccepted,
            placeBetEnabled = true,
            total = BigDecimal(13),
            agreementChecked = true,
            placeBetButtonTitle = stringResource(R.string.soccer_button_place_a_booster_bet_odds)
        )
    }
}
