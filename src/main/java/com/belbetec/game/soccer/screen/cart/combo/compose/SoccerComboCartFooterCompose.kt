/*
 * Draws the footer under the combo cart in two variants. The picking footer shows wager, combo
 * quote, payout, a checkout button and insurance notices. The accepted footer is built from a
 * ComboCheckedOutReceipt and ends in a continue button. Both draw a white rounded card on the cart
 * background with matching row styling. Apart from a remembered interaction source and animation
 * values they hold no state, so every figure shown comes from their parameters. Actions leave only
 * through onEdit, onCheckout and onContinue, which all default to no-ops.
 */
package com.belbetec.game.soccer.screen.cart.combo.compose

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.belbetec.base.currency.CurrencyViewCurrency
import com.belbetec.design.theme.LotoColor
import com.belbetec.game.soccer.R
import com.belbetec.game.soccer.data.manager.cart.ComboCheckedOutReceipt
import com.belbetec.game.soccer.data.manager.cart.ComboInsuranceStatus
import java.math.BigDecimal
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.scale
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.PreviewLightDark
import com.belbetec.base.util.orElse
import com.belbetec.base.util.toMoneyDecimalFormat
import com.belbetec.base.util.toMultiplierFormat
import com.belbetec.design.R as DesignR
import com.belbetec.design.component.button.BelbetecFilledButton
import com.belbetec.design.mb.theme.MBAppTheme
import com.belbetec.playerapp.base.view.compose.currency.CurrencyViewCompose

/**
 * A red error pill built as AnimatedVisibility content. The first padding comes before the
 * background, so the 8dp is a margin outside the pill, while the second padding insets the white
 * text inside it.
 */
private val FooterAnimatedErrorPreview: @Composable AnimatedVisibilityScope.() -> Unit
    get() =
        {
            Text(
                text = stringResource(R.string.error_soccer_payout_is_exceeded),
                modifier =
                    Modifier
                        .padding(bottom = 8.dp)
                        .background(LotoColor.error, RoundedCornerShape(8.dp))
                        .padding(horizontal = 8.dp, vertical = 4.dp)
                        .fillMaxWidth()
                        .wrapContentHeight(),
                style =
                    TextStyle(
                        color = LotoColor.white,
                        fontSize = 10.sp,
                        fontWeight = FontWeight(700),
                        fontFamily = FontFamily(Font(com.belbetec.design.R.font.space_grotesk_regular)),
                        letterSpacing = 0.64.sp,
                    ),
            )
        }

/**
 * Available insurance with showInsurance false and enabled true: only the second, status-driven
 * notice row shows.
 */
private val FooterContentAvailablePreview: @Composable () -> Unit
    get() =
        {
            SoccerComboCartFooterContent(
                enabled = true,
                currency = CurrencyViewCurrency.Currency("HTG"),
                total = BigDecimal(100),
                potentialPayout = BigDecimal(200),
                comboMultiplier = BigDecimal(10),
                checked = true,
                showInsurance = false,
                comboInsuranceStatus = ComboInsuranceStatus.Available(BigDecimal.TEN, "A"),
                editEnabled = true,
            )
        }

/**
 * showInsurance true together with an Available status and enabled true: both notice rows render,
 * one above the other, with the same text.
 */
private val FooterContentAvailableLockedPreview: @Composable () -> Unit
    get() =
        {
            SoccerComboCartFooterContent(
                enabled = true,
                currency = CurrencyViewCurrency.Currency("HTG"),
                total = BigDecimal(100),
                potentialPayout = BigDecimal(200),
                comboMultiplier = BigDecimal(10),
                checked = true,
                showInsurance = true,
                comboInsuranceStatus = ComboInsuranceStatus.Available(BigDecimal.TEN, "A"),
                editEnabled = true,
            )
        }

/**
 * NotAvailable status with showInsurance false: neither notice row shows, so the card starts at
 * the wager line.
 */
private val FooterContentNotAvailablePreview: @Composable () -> Unit
    get() =
        {
            SoccerComboCartFooterContent(
                enabled = true,
                currency = CurrencyViewCurrency.Currency("HTG"),
                total = BigDecimal(100),
                potentialPayout = BigDecimal(200),
                comboMultiplier = BigDecimal(10),
                checked = true,
                showInsurance = false,
                comboInsuranceStatus = ComboInsuranceStatus.NotAvailable,
                editEnabled = true,
            )
        }

/**
 * A null insuranceAmount: the accepted footer drops both the insurance notice and the insurance
 * line.
 */
private val FooterAcceptedPreview: @Composable () -> Unit
    get() =
        {
            SoccerComboCartFooterContentAccepted(
                currency = CurrencyViewCurrency.Currency("HTG"),
                total = BigDecimal(100),
                potentialPayout = BigDecimal(200),
                comboMultiplier = BigDecimal(10),
                receiptInfo =
                    ComboCheckedOutReceipt(
                        insuranceAmount = null,
                        betIdsInReceipt = emptyList(),
                    ),
            )
        }

/**
 * An insuranceAmount of zero: the notice and the insurance line render, with GRATIS in place of an
 * amount and no currency mark.
 */
private val FooterAcceptedZeroPreview: @Composable () -> Unit
    get() =
        {
            SoccerComboCartFooterContentAccepted(
                currency = CurrencyViewCurrency.Currency("HTG"),
                total = BigDecimal(100),
                potentialPayout = BigDecimal(200),
                comboMultiplier = BigDecimal(10),
                receiptInfo =
                    ComboCheckedOutReceipt(
                        insuranceAmount = BigDecimal.ZERO,
                        betIdsInReceipt = emptyList(),
                    ),
            )
        }

/**
 * Draws the footer while bets are being picked. enabled gates both the checkout button and the
 * status-driven insurance notice. editEnabled only decides whether tapping the edit icon does
 * anything. checked is only displayed, by a disabled checkbox. The wager is always marked in
 * Points, while the payout uses currency with Points as the alternative.
 */
@Composable
internal fun SoccerComboCartFooterContent(
    enabled: Boolean,
    currency: CurrencyViewCurrency?,
    total: BigDecimal,
    potentialPayout: BigDecimal,
    comboMultiplier: BigDecimal,
    checked: Boolean,
    showInsurance: Boolean,
    comboInsuranceStatus: ComboInsuranceStatus,
    editEnabled: Boolean,
    onEdit: () -> Unit = {},
    onCheckout: () -> Unit = {}
) {
    // With indication = null below, this interaction source means no ripple or pressed state is
    // drawn for the footer's click handler.
    val interactionSource = remember { MutableInteractionSource() }

    // The empty clickable handles taps anywhere on the footer, padding included, so they are
    // consumed here and do not reach content drawn beneath it.
    Column(
        modifier = Modifier
            .clickable(interactionSource = interactionSource, indication = null) {}
            .background(LotoColor.soccerBackgroundCart)
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(horizontal = 16.dp, vertical = 8.dp)
    ) {
        // The shadow comes before the white background so it is drawn beneath the card; both use
        // the same 16dp rounding, so the two outlines match.
        Column(
            modifier = Modifier
                .shadow(
                    elevation = 2.dp,
                    shape = RoundedCornerShape(16.dp),
                    spotColor = LotoColor.shadow
                )
                .background(color = LotoColor.white, shape = RoundedCornerShape(16.dp))
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(horizontal = 16.dp, vertical = 16.dp)
        ) {
            // This notice depends only on showInsurance, not on the insurance status or on
            // enabled.
            AnimatedVisibility(visible = showInsurance) {
                Row(
                    modifier = Modifier
                        .padding(top = 0.dp, bottom = 16.dp)
                        .fillMaxWidth()
                        .wrapContentHeight(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // weight(1f) gives the icon and text the full width; Alignment.Top keeps the
                    // icon level with the first line when the text wraps.
                    Row(
                        verticalAlignment = Alignment.Top,
                        modifier = Modifier.weight(1f)
                    ) {
                        Icon(
                            painter = painterResource(R.drawable.ic_insured),
                            contentDescription = null,
                            modifier = Modifier.size(24.dp),
                            tint = LotoColor.textDark
                        )

                        // weight(1f) inside this inner row lets the text wrap beside the fixed
                        // 24dp icon instead of overflowing.
                        Text(
                            text = stringResource(R.string.combo_insurance_cart_combo_is_available),
                            modifier = Modifier
                                .padding(start = 16.dp)
                                .weight(1f)
                                .wrapContentHeight(),
                            style = TextStyle(
                                color = LotoColor.textDark,
                                fontSize = 10.sp,
                                fontFamily = FontFamily(Font(DesignR.font.space_grotesk_regular)),
                                fontWeight = FontWeight(700),
                                letterSpacing = 0.64.sp,
                            ),
                        )
                    }
                }
            }

            // Shown only while the status is Available and enabled is true, so disabling checkout
            // also hides this notice. When showInsurance is true as well, this row and the one
            // above both appear.
            AnimatedVisibility(
                visible = comboInsuranceStatus is ComboInsuranceStatus.Available && enabled,
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
            ) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // Inside this block the target is 1 whenever it is entered, and
                    // animateFloatAsState starts at its first target, so this alpha never fades
                    // in. It falls to 0 over 300ms linear only when the status stops being
                    // Available, alongside the exit transition. If only enabled turns false, the
                    // alpha stays at 1 and the exit transition alone hides the row.
                    val insuranceAlpha by animateFloatAsState(
                        targetValue = if (comboInsuranceStatus is ComboInsuranceStatus.Available) 1f else 0f,
                        animationSpec = tween(durationMillis = 300, easing = LinearEasing),
                        label = "Insurance Alpha"
                    )
                    // The 16dp bottom padding sits inside the faded row, so the gap to the wager
                    // line collapses together with the exit animation.
                    Row(
                        verticalAlignment = Alignment.Top, modifier = Modifier
                            .padding(top = 0.dp, bottom = 16.dp)
                            .weight(1f)
                            .alpha(insuranceAlpha)
                    ) {
                        Icon(
                            painter = painterResource(R.drawable.ic_insured),
                            contentDescription = null,
                            modifier = Modifier.size(24.dp),
                            tint = LotoColor.textDark
                        )

                        Text(
                            text = stringResource(R.string.combo_insurance_cart_combo_is_available),
                            modifier = Modifier
                                .padding(start = 16.dp)
                                .weight(1f)
                                .wrapContentHeight(),
                            style = TextStyle(
                                color = LotoColor.textDark,
                                fontSize = 10.sp,
                                fontFamily = FontFamily(Font(DesignR.font.space_grotesk_regular)),
                                fontWeight = FontWeight(700),
                                letterSpacing = 0.64.sp,
                            ),
                        )
                    }
                }
            }

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1f) on the label pushes the edit icon, amount and currency mark to the
                // right edge.
                Text(
                    text = stringResource(R.string.soccer_cart_wager),
                    modifier = Modifier
                        .weight(1f)
                        .wrapContentHeight(),
                    style = TextStyle(
                        color = LotoColor.textDark,
                        fontSize = 16.sp,
                        fontFamily = FontFamily(Font(DesignR.font.space_grotesk_regular)),
                        fontWeight = FontWeight(700),
                        letterSpacing = 0.64.sp,
                    ),
                )

                // The edit icon stays visible and tappable even when editing is off. The
                // remembered handler checks editEnabled on each tap and does nothing when it is
                // false. Keying remember on both editEnabled and onEdit rebuilds the handler when
                // either changes, so it never acts on a stale flag or callback.
                val editClick = remember(editEnabled, onEdit) {
                    {
                        if (editEnabled) {
                            onEdit()
                        }
                    }
                }

                // clickable and size come before scale, so the touch target stays 32dp while the
                // icon draws at 0.7 of it, about 22.4dp.
                Icon(
                    imageVector = Icons.Default.Edit,
                    contentDescription = null,
                    modifier = Modifier
                        .clickable(onClick = editClick)
                        .size(32.dp)
                        .scale(0.7f),
                    tint = LotoColor.textSemiDark
                )

                // The wager uses the money format, while the combo quote below uses the multiplier
                // format.
                Text(
                    text = total.toMoneyDecimalFormat(),
                    style = TextStyle(
                        color = LotoColor.textDark,
                        fontSize = 16.sp,
                        fontFamily = FontFamily(Font(DesignR.font.space_grotesk_regular)),
                        fontWeight = FontWeight(700),
                        letterSpacing = 0.64.sp,
                    ),
                )

                Spacer(modifier = Modifier.size(4.dp))

                // The wager mark is fixed to Points and ignores the currency parameter.
                CurrencyViewCompose(currency = CurrencyViewCurrency.Points)
            }

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1f) on the quote label pushes the multiplier pill to the right edge.
                Text(
                    text = stringResource(R.string.soccer_cart_combo_quote),
                    modifier = Modifier
                        .weight(1f)
                        .wrapContentHeight(),
                    style = TextStyle(
                        color = LotoColor.textDark,
                        fontSize = 13.sp,
                        fontFamily = FontFamily(Font(DesignR.font.space_grotesk_regular)),
                        fontWeight = FontWeight(700),
                        letterSpacing = 0.52.sp,
                    ),
                )

                // Same pill as a bet row's multiplier inside the combo: primary fill, 4dp corners
                // and bold 10sp text.
                Text(
                    text = comboMultiplier.toMultiplierFormat(),
                    modifier = Modifier
                        .background(
                            MaterialTheme.colorScheme.primary,
                            RoundedCornerShape(4.dp)
                        )
                        .padding(horizontal = 4.dp, vertical = 2.dp),
                    style = TextStyle(
                        color = LotoColor.textDark,
                        fontSize = 10.sp,
                        fontFamily = FontFamily(Font(DesignR.font.space_grotesk_regular)),
                        fontWeight = FontWeight(700),
                    ),
                )
            }

            // The 8dp gap separates the quote from the payout; there is no gap between the wager
            // and the quote.
            Spacer(modifier = Modifier.size(8.dp))

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(R.string.soccer_cart_bet_label_payout),
                    modifier = Modifier
                        .weight(1f)
                        .wrapContentHeight(),
                    style = TextStyle(
                        color = LotoColor.textDark,
                        fontSize = 13.sp,
                        fontFamily = FontFamily(Font(DesignR.font.space_grotesk_regular)),
                        fontWeight = FontWeight(700),
                        letterSpacing = 0.52.sp,
                    ),
                )

                // potentialPayout is shown as given; this footer does not derive it from the total
                // or the multiplier.
                Text(
                    text = potentialPayout.toMoneyDecimalFormat(),
                    style = TextStyle(
                        color = LotoColor.textDark,
                        fontSize = 13.sp,
                        fontFamily = FontFamily(Font(DesignR.font.space_grotesk_regular)),
                        fontWeight = FontWeight(700),
                        letterSpacing = 0.52.sp,
                    ),
                )

                Spacer(modifier = Modifier.size(4.dp))

                // The payout mark uses currency through orElse, with Points as the alternative
                // when currency is null.
                CurrencyViewCompose(
                    currency = currency.orElse(CurrencyViewCurrency.Points),
                    color = LotoColor.textDark
                )
            }

            // Remembered with onCheckout as its key, so the button gets a new click lambda only
            // when the caller passes a different callback. From here on the local name shadows the
            // parameter.
            val onCheckout = remember(onCheckout) {
                { onCheckout() }
            }

            // enabled switches off only this button; the edit icon and the tap-absorbing card stay
            // active.
            BelbetecFilledButton(
                text = stringResource(R.string.soccer_button_checkout),
                modifier = Modifier
                    .padding(top = 16.dp)
                    .fillMaxWidth()
                    .height(50.dp),
                enabled = enabled,
                onClick = onCheckout,
                fontSize = 18.sp,
            )
        }

        // This row sits outside the white card, on the cart background, centered below it.
        Row(
            modifier = Modifier
                .padding(top = 12.dp, bottom = 4.dp)
                .fillMaxWidth()
                .wrapContentHeight(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center
        ) {
            // The checkbox is for display only: it is disabled and ignores changes, so it mirrors
            // checked and cannot be toggled here. Its 24dp box is scaled to 0.7, so it draws at
            // 16.8dp.
            Checkbox(
                modifier = Modifier
                    .size(24.dp)
                    .scale(0.7f),
                checked = checked,
                onCheckedChange = {},
                enabled = false,
            )

            // 9sp text, the smallest in the footer, beside the scaled checkbox.
            Text(
                text = stringResource(R.string.soccer_checkout_accept_all_bets_checkbox),
                modifier = Modifier.wrapContentSize(),
                style = TextStyle(
                    color = LotoColor.textDark,
                    fontSize = 9.sp,
                    fontFamily = FontFamily(Font(DesignR.font.space_grotesk_regular)),
                    fontWeight = FontWeight(500),
                ),
            )
        }
    }
}

/**
 * Draws the footer after checkout from a ComboCheckedOutReceipt. insuranceAmount decides the
 * insurance parts: null hides both the notice and the insurance line, zero or less shows GRATIS
 * with no mark, and a positive amount shows the formatted sum with a Points mark. It has no edit
 * icon, no checkbox and no tap-absorbing clickable, and its button is always enabled.
 */
@Composable
internal fun SoccerComboCartFooterContentAccepted(
    currency: CurrencyViewCurrency?,
    total: BigDecimal,
    potentialPayout: BigDecimal,
    comboMultiplier: BigDecimal,
    receiptInfo: ComboCheckedOutReceipt,
    onContinue: () -> Unit = {}
) {

    Column(
        modifier = Modifier
            .background(LotoColor.soccerBackgroundCart)
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(horizontal = 16.dp, vertical = 8.dp)
    ) {
        // Same card shape and shadow order as the picking footer, so switching between the two
        // variants keeps the outline in place.
        Column(
            modifier = Modifier
                .shadow(
                    elevation = 2.dp,
                    shape = RoundedCornerShape(16.dp),
                    spotColor = LotoColor.shadow
                )
                .background(color = LotoColor.white, shape = RoundedCornerShape(16.dp))
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(horizontal = 16.dp, vertical = 16.dp)
        ) {
            // Any non-null amount, zero included, shows this notice with the insurance-enabled
            // string, in place of the available string used before checkout.
            if (receiptInfo.insuranceAmount != null) {
                Row(
                    modifier = Modifier
                        .padding(bottom = 16.dp)
                        .fillMaxWidth()
                        .wrapContentHeight(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The icon is aligned to the top so it stays level with the first line when
                    // the notice wraps.
                    Row(
                        verticalAlignment = Alignment.Top,
                        modifier = Modifier.weight(1f)
                    ) {
                        Icon(
                            painter = painterResource(R.drawable.ic_insured),
                            contentDescription = null,
                            modifier = Modifier.size(24.dp),
                            tint = LotoColor.textDark
                        )

                        Text(
                            text = stringResource(R.string.combo_insurance_cart_combo_is_enabled),
                            modifier = Modifier
                                .padding(start = 16.dp)
                                .weight(1f)
                                .wrapContentHeight(),
                            style = TextStyle(
                                color = LotoColor.textDark,
                                fontSize = 10.sp,
                                fontFamily = FontFamily(Font(DesignR.font.space_grotesk_regular)),
                                fontWeight = FontWeight(700),
                                letterSpacing = 0.64.sp,
                            ),
                        )
                    }
                }
            }

            // Unlike the picking footer, the wager row has no edit icon, so the amount sits
            // directly after the weighted label.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(R.string.soccer_cart_wager),
                    modifier = Modifier
                        .weight(1f)
                        .wrapContentHeight(),
                    style = TextStyle(
                        color = LotoColor.textDark,
                        fontSize = 16.sp,
                        fontFamily = FontFamily(Font(DesignR.font.space_grotesk_regular)),
                        fontWeight = FontWeight(700),
                        letterSpacing = 0.64.sp,
                    ),
                )

                Text(
                    text = total.toMoneyDecimalFormat(),
                    style = TextStyle(
                        color = LotoColor.textDark,
                        fontSize = 16.sp,
                        fontFamily = FontFamily(Font(DesignR.font.space_grotesk_regular)),
                        fontWeight = FontWeight(700),
                        letterSpacing = 0.64.sp,
                    ),
                )

                Spacer(modifier = Modifier.size(4.dp))

                // As before checkout, the wager is marked in Points whatever currency is passed.
                CurrencyViewCompose(currency = CurrencyViewCurrency.Points)
            }

            // The insurance line follows the same null test as the notice, so the two always
            // appear together.
            if (receiptInfo.insuranceAmount != null) {
                Row(
                    modifier = Modifier
                        .padding(top = 4.dp)
                        .fillMaxWidth()
                        .wrapContentHeight(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = stringResource(R.string.soccer_cart_insurance),
                        modifier = Modifier
                            .weight(1f)
                            .wrapContentHeight(),
                        style = TextStyle(
                            color = LotoColor.textDark,
                            fontSize = 13.sp,
                            fontFamily = FontFamily(Font(DesignR.font.space_grotesk_regular)),
                            fontWeight = FontWeight(700),
                            letterSpacing = 0.64.sp,
                        ),
                    )

                    // The amount test uses compareTo, so 0.00 also counts as zero. BigDecimal.ZERO
                    // prints GRATIS, while BigDecimal.ONE prints its money-formatted value.
                    Text(
                        text = if (receiptInfo.insuranceAmount > BigDecimal.ZERO)
                            receiptInfo.insuranceAmount.toMoneyDecimalFormat()
                        else
                            "GRATIS",
                        style = TextStyle(
                            color = LotoColor.textDark,
                            fontSize = 13.sp,
                            fontFamily = FontFamily(Font(DesignR.font.space_grotesk_regular)),
                            fontWeight = FontWeight(700),
                            letterSpacing = 0.64.sp,
                        ),
                    )

                    // The Points mark follows the same positive test as the amount text, so it
                    // appears only beside a printed sum, never beside GRATIS.
                    if (receiptInfo.insuranceAmount > BigDecimal.ZERO) {
                        Spacer(modifier = Modifier.size(4.dp))

                        CurrencyViewCompose(currency = CurrencyViewCurrency.Points)
                    }
                }
            }

            // This row shows the combo multiplier under the combo-total title, using the same
            // primary pill as the picking footer's quote row.
            Row(
                modifier = Modifier
                    .padding(top = 4.dp)
                    .fillMaxWidth()
                    .wrapContentHeight(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(R.string.title_soccer_cart_combo_total),
                    modifier = Modifier
                        .weight(1f)
                        .wrapContentHeight(),
                    style = TextStyle(
                        color = LotoColor.textDark,
                        fontSize = 13.sp,
                        fontFamily = FontFamily(Font(DesignR.font.space_grotesk_regular)),
                        fontWeight = FontWeight(700),
                        letterSpacing = 0.64.sp,
                    ),
                )

                // The pill formats comboMultiplier as given, for example BigDecimal(1.5) in the
                // previews.
                Text(
                    text = comboMultiplier.toMultiplierFormat(),
                    modifier = Modifier
                        .background(
                            MaterialTheme.colorScheme.primary,
                            RoundedCornerShape(4.dp)
                        )
                        .padding(horizontal = 4.dp, vertical = 2.dp),
                    style = TextStyle(
                        color = LotoColor.textDark,
                        fontSize = 10.sp,
                        fontFamily = FontFamily(Font(DesignR.font.space_grotesk_regular)),
                        fontWeight = FontWeight(700),
                    ),
                )
            }

            Row(
                modifier = Modifier
                    .padding(top = 4.dp)
                    .fillMaxWidth()
                    .wrapContentHeight(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The accepted footer labels the payout with the potential-payout string, not the
                // payout label used before checkout.
                Text(
                    text = stringResource(R.string.soccer_cart_potential_payout),
                    modifier = Modifier
                        .weight(1f)
                        .wrapContentHeight(),
                    style = TextStyle(
                        color = LotoColor.textDark,
                        fontSize = 13.sp,
                        fontFamily = FontFamily(Font(DesignR.font.space_grotesk_regular)),
                        fontWeight = FontWeight(700),
                        letterSpacing = 0.52.sp,
                    ),
                )

                Text(
                    text = potentialPayout.toMoneyDecimalFormat(),
                    style = TextStyle(
                        color = LotoColor.textDark,
                        fontSize = 13.sp,
                        fontFamily = FontFamily(Font(DesignR.font.space_grotesk_regular)),
                        fontWeight = FontWeight(700),
                        letterSpacing = 0.52.sp,
                    ),
                )

                Spacer(modifier = Modifier.size(4.dp))

                // Same orElse choice as the picking footer: the passed currency, or Points when it
                // is null.
                CurrencyViewCompose(
                    currency = currency.orElse(CurrencyViewCurrency.Points),
                    color = LotoColor.textDark
                )
            }

            // Keyed on onContinue, so the button's click lambda is rebuilt only when the caller
            // passes a different callback.
            val onContinue = remember(onContinue) {
                { onContinue() }
            }

            // The button is always enabled and filled with lotoGreen, so continuing never depends
            // on the receipt's contents.
            BelbetecFilledButton(
                text = stringResource(R.string.soccer_button_checkout_continue),
                modifier = Modifier
                    .padding(top = 16.dp)
                    .fillMaxWidth()
                    .height(50.dp),
                enabled = true,
                containerColor = LotoColor.lotoGreen,
                onClick = onContinue,
                fontSize = 18.sp,
            )
        }
    }
}

@PreviewLightDark
@Composable
private fun PreviewPicking() {
    MBAppTheme {
        // BigDecimal(250.0) and BigDecimal(1.5) come from doubles that are exact in binary, so the
        // values shown are exactly 250 and 1.5.
        SoccerComboCartFooterContent(
            enabled = true,
            currency = CurrencyViewCurrency.Currency("HTG"),
            total = BigDecimal.TEN,
            potentialPayout = BigDecimal(250.0),
            comboMultiplier = BigDecimal(1.5),
            checked = false,
            editEnabled = true,
            showInsurance = false,
            comboInsuranceStatus = ComboInsuranceStatus.NotAvailable
        )
    }
}

@PreviewLightDark
@Composable
private fun PreviewPickingWithInsurance() {
    MBAppTheme {
        // showInsurance true with an Available status and enabled true: both notice rows are
        // visible, the second at full alpha.
        SoccerComboCartFooterContent(
            enabled = true,
            currency = CurrencyViewCurrency.Currency("HTG"),
            total = BigDecimal.TEN,
            potentialPayout = BigDecimal(250.0),
            comboMultiplier = BigDecimal(1.5),
            checked = false,
            editEnabled = true,
            showInsurance = true,
            comboInsuranceStatus = ComboInsuranceStatus.Available(BigDecimal.ZERO, "A")
        )
    }
}

@PreviewLightDark
@Composable
private fun PreviewPickingWithInsuranceAndMaxPayoutReached() {
    MBAppTheme {
        // The same arguments as the preview above, so both previews render the same footer.
        SoccerComboCartFooterContent(
            enabled = true,
            currency = CurrencyViewCurrency.Currency("HTG"),
            total = BigDecimal.TEN,
            potentialPayout = BigDecimal(250.0),
            comboMultiplier = BigDecimal(1.5),
            checked = false,
            editEnabled = true,
            showInsurance = true,
            comboInsuranceStatus = ComboInsuranceStatus.Available(BigDecimal.ZERO, "A")
        )
    }
}

@PreviewLightDark
@Composable
private fun PreviewAccepted() {
    MBAppTheme {
        // A receipt without an insurance amount.
        SoccerComboCartFooterContentAccepted(
            currency = CurrencyViewCurrency.Currency("HTG"),
            total = BigDecimal.TEN,
            potentialPayout = BigDecimal(250.0),
            comboMultiplier = BigDecimal(1.5),
            receiptInfo = ComboCheckedOutReceipt(insuranceAmount = null, betIdsInReceipt = emptyList())
        )
    }
}

@PreviewLightDark
@Composable
private fun PreviewAcceptedWithInsurance() {
    MBAppTheme {
        // An `insuranceAmount` of 1 renders the insurance notice, the insurance line with a
        // formatted amount and its Points mark, instead of "GRATIS".
        val receipt = ComboCheckedOutReceipt(insuranceAmount = BigDecimal.ONE, betIdsInReceipt = emptyList())

        SoccerComboCartFooterContentAccepted(
            currency = CurrencyViewCurrency.Currency("HTG"),
            total = BigDecimal.TEN,
            potentialPayout = BigDecimal(250.0),
            comboMultiplier = BigDecimal(1.5),
            receiptInfo = receipt
        )
    }
}
