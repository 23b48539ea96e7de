/*
 * Renders the footer of the single-bet soccer cart in two variants that share the same layout.
 * Each draws a white, rounded, shadowed card on the cart background. The card holds a total row, a
 * potential-payout row, each followed by a currency badge, and a full-width button that calls
 * onCheckoutClick. The first variant also takes buttonEnabled and a hoisted checkbox state: it
 * shows checked as passed and reports changes only through onCheckedChange, so the caller must
 * feed the new value back. The second variant has no checkbox, always enables its button, colours
 * it green and uses a different label.
 */
package com.belbetec.game.soccer.screen.cart.single.compose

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
import com.belbetec.base.util.orElse
import com.belbetec.base.util.toMoneyFlooredFormat
import com.belbetec.base.util.toMoneyFormat
import com.belbetec.design.component.button.BelbetecFilledButton
import com.belbetec.design.mb.theme.MBAppTheme
import com.belbetec.design.theme.LotoColor
import com.belbetec.game.soccer.R
import com.belbetec.playerapp.base.view.compose.currency.CurrencyViewCompose

import java.math.BigDecimal

/**
 * Picking-state footer. Every value shown is derived from the parameters on each recomposition,
 * and nothing is stored here. The only remembered object is the interaction source. Both callbacks
 * default to empty lambdas, so a caller that omits them gets a checkbox and button that do
 * nothing.
 */
@Composable
fun SoccerSoloCartFooterContent(
    buttonEnabled: Boolean,
    currency: CurrencyViewCurrency?,
    total: BigDecimal,
    potentialPayout: BigDecimal,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit = {},
    onCheckoutClick: () -> Unit = {}
) {
    // Remembered so the same instance survives recomposition. It is used only by the clickable
    // below, where indication = null suppresses the ripple.
    val interactionSource = remember { MutableInteractionSource() }
    // clickable comes first in the chain and padding comes last, so the tap-consuming area covers
    // the whole footer, including its 16dp and 8dp outer padding, and not just the card.
    Column(
        modifier = Modifier
            // Consumes taps on the footer without any visual feedback
            .clickable(
                interactionSource = interactionSource, indication = null,
                onClick = {}
            )
            .background(LotoColor.soccerBackgroundCart)
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // shadow is applied before background with the same 16dp rounded shape, so the shadow
        // follows the card's corners. padding is last, so the white fill reaches the edges while
        // the content is inset by 16dp.
        Column(
            modifier = Modifier
                .shadow(shape = RoundedCornerShape(16.dp), elevation = 2.dp, spotColor = LotoColor.shadow)
                .background(LotoColor.white, shape = RoundedCornerShape(16.dp))
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(horizontal = 16.dp, vertical = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The then calls are equivalent to chaining fillMaxWidth and wrapContentHeight
            // directly.
            Row(
                modifier = Modifier
                    .then(Modifier.fillMaxWidth())
                    .then(Modifier.wrapContentHeight()),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1f) gives the label all width left over after the amount, spacer and
                // badge are measured. This pushes those three to the right edge of the row.
                Text(
                    text = stringResource(id = R.string.soccer_cart_total),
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
                // The total uses toMoneyFlooredFormat, while the payout row uses toMoneyFormat.
                // The two rows therefore go through different formatters even for equal values.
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
                Spacer(modifier = Modifier.size(4.dp))
                // The total's badge is always Points and ignores the currency parameter. Only the
                // payout row follows the caller's currency.
                CurrencyViewCompose(currency = CurrencyViewCurrency.Points)
            }
            Row(
                modifier = Modifier
                    .then(Modifier.fillMaxWidth())
                    .then(Modifier.wrapContentHeight()),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(id = R.string.soccer_cart_potential_payout),
                    modifier = Modifier
                        .weight(1f)
                        .wrapContentHeight(),
                    style = TextStyle(
                        color = LotoColor.textSemiDark,
                        fontSize = 13.sp,
                        fontWeight = FontWeight(700),
                        fontFamily = FontFamily(Font(com.belbetec.design.R.font.space_grotesk_regular)),
                        letterSpacing = 0.52.sp
                    )
                )
                // The payout text uses the same 700 weight as the total, but at 13sp, with 0.52sp
                // letter spacing and the semi-dark colour.
                Text(
                    text = potentialPayout.toMoneyFormat(),
                    style = TextStyle(
                        color = LotoColor.textSemiDark,
                        fontSize = 13.sp,
                        fontWeight = FontWeight(700),
                        fontFamily = FontFamily(Font(com.belbetec.design.R.font.space_grotesk_regular)),
                        letterSpacing = 0.52.sp
                    )
                )
                Spacer(modifier = Modifier.size(4.dp))
                // orElse supplies Points as the alternative to the nullable currency. The badge is
                // tinted semi-dark to match the payout text, whereas the total row's badge keeps
                // its own colour.
                CurrencyViewCompose(currency = currency.orElse(CurrencyViewCurrency.Points), color = LotoColor.textSemiDark)
            }

            // Enabled state comes straight from buttonEnabled. Because onClick is the caller's
            // lambda, a disabled button simply never invokes onCheckoutClick.
            BelbetecFilledButton(
                text = stringResource(id = R.string.soccer_button_checkout),
                modifier = Modifier
                    .padding(top = 16.dp)
                    .fillMaxWidth()
                    .height(50.dp),
                onClick = onCheckoutClick,
                enabled = buttonEnabled,
                fontSize = 18.sp
            )
        }

        // This row sits outside the white card but inside the outer column, so it appears on the
        // cart background below the card, centred horizontally.
        Row(
            modifier = Modifier
                .padding(top = 12.dp, bottom = 4.dp)
                .fillMaxWidth()
                .wrapContentHeight(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // size(24dp) fixes the layout slot, and scale(0.7f) then shrinks only the drawing to
            // roughly 16.8dp without changing that slot. The box stays fully controlled: it shows
            // whatever checked the caller passes, and it is always enabled regardless of
            // buttonEnabled.
            Checkbox(
                checked = checked,
                onCheckedChange = onCheckedChange,
                modifier = Modifier
                    .size(24.dp)
                    .scale(0.7f),
                enabled = true
            )
            // wrapContentSize keeps the 9sp, weight-500 label at its natural width, so with the
            // checkbox it forms one centred group.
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

/**
 * Accepted-state footer. It takes no checkbox state and no enabled flag, and its only callback is
 * onCheckoutClick, which defaults to an empty lambda.
 */
@Composable
fun SoccerSoloCartFooterContentAccepted(
    currency: CurrencyViewCurrency?,
    total: BigDecimal,
    potentialPayout: BigDecimal,
    onCheckoutClick: () -> Unit = {}
) {
    // Unlike the picking variant, this outer column has no clickable modifier, so taps on the area
    // around the card are not consumed here.
    Column(
        modifier = Modifier
            .background(LotoColor.soccerBackgroundCart)
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The card modifiers repeat the picking variant exactly, so a change to the card's look
        // must be made in both places.
        Column(
            modifier = Modifier
                .shadow(shape = RoundedCornerShape(16.dp), elevation = 2.dp, spotColor = LotoColor.shadow)
                .background(LotoColor.white, shape = RoundedCornerShape(16.dp))
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(horizontal = 16.dp, vertical = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier
                    .then(Modifier.fillMaxWidth())
                    .then(Modifier.wrapContentHeight()),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(id = R.string.soccer_cart_total),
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
                Spacer(modifier = Modifier.size(4.dp))
                // As in the picking variant, the total's badge is fixed to Points.
                CurrencyViewCompose(currency = CurrencyViewCurrency.Points)
            }
            Row(
                modifier = Modifier
                    .then(Modifier.fillMaxWidth())
                    .then(Modifier.wrapContentHeight()),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(id = R.string.soccer_cart_potential_payout),
                    modifier = Modifier
                        .weight(1f)
                        .wrapContentHeight(),
                    style = TextStyle(
                        color = LotoColor.textSemiDark,
                        fontSize = 13.sp,
                        fontWeight = FontWeight(700),
                        fontFamily = FontFamily(Font(com.belbetec.design.R.font.space_grotesk_regular)),
                        letterSpacing = 0.52.sp
                    )
                )
                Text(
                    text = potentialPayout.toMoneyFormat(),
                    style = TextStyle(
                        color = LotoColor.textSemiDark,
                        fontSize = 13.sp,
                        fontWeight = FontWeight(700),
                        fontFamily = FontFamily(Font(com.belbetec.design.R.font.space_grotesk_regular)),
                        letterSpacing = 0.52.sp
                    )
                )
                Spacer(modifier = Modifier.size(4.dp))
                // Same orElse fallback to Points as the picking variant.
                CurrencyViewCompose(currency = currency.orElse(CurrencyViewCurrency.Points), color = LotoColor.textSemiDark)
            }

            // The label comes from soccer_button_checkout_continue instead of
            // soccer_button_checkout. enabled is hard-coded to true, and containerColor is
            // overridden with lotoGreen, while the picking button keeps the component's default
            // colour.
            BelbetecFilledButton(
                text = stringResource(id = R.string.soccer_button_checkout_continue),
                modifier = Modifier
                    .padding(top = 16.dp)
                    .fillMaxWidth()
                    .height(50.dp),
                onClick = onCheckoutClick,
                enabled = true,
                containerColor = LotoColor.lotoGreen,
                fontSize = 18.sp
            )
        }
    }
}

/**
 * Design-time preview of the picking footer.
 */
@Preview(name = "Picking", showBackground = true)
@Composable
private fun PreviewPicking() {
    MBAppTheme {
        // Sample values: a total of 5.00 and a payout of 500.00 in Points, with the button
        // enabled. Because checked is fixed to false and onCheckedChange keeps its empty default,
        // tapping the checkbox in interactive preview never ticks it.
        SoccerSoloCartFooterContent(
            buttonEnabled = true,
            currency = CurrencyViewCurrency.Points,
            total = BigDecimal("5.00"),
            potentialPayout = BigDecimal("500.00"),
            checked = false
        )
    }
}

/**
 * Design-time preview of the accepted footer.
 */
@Preview(name = "Accepted", showBackground = true)
@Composable
private fun PreviewAccepted() {
    MBAppTheme {
        // Uses the same sample amounts as the picking preview so the two variants can be compared
        // side by side. onCheckoutClick keeps its empty default.
        SoccerSoloCartFooterContentAccepted(
            currency = CurrencyViewCurrency.Points,
            total = BigDecimal("5.00"),
            potentialPayout = BigDecimal("500.00")
        )
    }
}
