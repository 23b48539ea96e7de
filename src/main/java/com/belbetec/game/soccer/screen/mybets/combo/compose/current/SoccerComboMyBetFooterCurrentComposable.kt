/*
 * Renders the footer of a combo bet receipt as a column of rows: an optional insurance refund
 * note, the wager, an optional insurance price, a factor badge and a payout line, and then a
 * cash-out button that depends on the checkout's cash-out status. The code chooses one footer type
 * from the checkout fields, and that single choice then selects the badge label and value, how the
 * payout is computed and which currency is shown next to it. The wager and insurance rows always
 * show Points. The caller's currency is used only for the payout of the Normal and CashOut types.
 * The onClick callback is passed only to the cash-out button.
 */
package com.belbetec.game.soccer.screen.mybets.combo.compose.current

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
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
import com.belbetec.base.util.orFalse
import com.belbetec.base.util.orZero
import com.belbetec.base.util.toMoneyDecimalFormat
import com.belbetec.base.util.toMoneyFormat
import com.belbetec.base.util.toMultiplierFormat
import com.belbetec.design.component.button.BelbetecCashOutButton
import com.belbetec.design.mb.theme.MBAppTheme
import com.belbetec.design.theme.LotoColor
import com.belbetec.game.soccer.R
import com.belbetec.game.soccer.screen.mybets.model.SoccerComboCheckoutDetails
import com.belbetec.playerapp.base.api.model.soccer.SoccerCashOutStatus
import com.belbetec.playerapp.base.view.compose.currency.CurrencyViewCompose
import java.math.BigDecimal
import com.belbetec.design.R as DesignR

/**
 * Builds the footer from the checkout alone and keeps no state of its own. A null currency falls
 * back to Points wherever it is read. The ACTIVE and LOCKED buttons both forward clicks to
 * onClick, so the caller must handle a tap on either one.
 */
@Composable
fun SoccerComboMyBetFooterCurrentComposable(
    currency: CurrencyViewCurrency? = null,
    checkout: SoccerComboCheckoutDetails,
    onClick: () -> Unit = {},
) {
    // A null insurance hides both the refund note and the insurance price row, and it also rules
    // out the RefundInsurance footer type.
    val insurance = checkout.insurance

    val isInsured = checkout.isInsured

    Column(
        modifier = Modifier
            .padding(
                start = 8.dp,
                end = 8.dp,
            )
            .fillMaxWidth()
            .wrapContentHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        // The note appears only when refundAvailable is exactly true, because orFalse turns a
        // missing insurance or a null flag into false.
        if (insurance?.refundAvailable.orFalse()) {
            Row(
                modifier = Modifier
                    .padding(
                        bottom = 16.dp,
                    )
                    .fillMaxWidth()
                    .wrapContentHeight(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Giving this inner row weight(1f) lets it fill the outer row. The text inside is
                // also weighted, so it wraps beside the fixed 24dp icon instead of pushing it out
                // of view.
                Row(
                    modifier = Modifier.weight(1f),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_insured),
                        contentDescription = null,
                        modifier = Modifier.size(24.dp),
                        tint = LotoColor.textDark,
                    )

                    Text(
                        text = stringResource(R.string.combo_insurance_current_receipt_note),
                        modifier = Modifier
                            .padding(
                                start = 16.dp,
                            )
                            .weight(1f)
                            .wrapContentHeight(),
                        style = TextStyle(
                            color = LotoColor.textDark,
                            fontSize = 10.sp,
                            fontWeight = FontWeight(700),
                            fontFamily = FontFamily(Font(DesignR.font.space_grotesk_regular)),
                            letterSpacing = 0.64.sp,
                        ),
                    )
                }
            }
        }

        // The wager row always shows the Points symbol, whatever currency the caller passed.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                modifier = Modifier
                    .weight(1f)
                    .wrapContentHeight(),
                text = stringResource(R.string.soccer_cart_wager),
                style = TextStyle(
                    color = LotoColor.textDark,
                    fontSize = 16.sp,
                    fontWeight = FontWeight(700),
                    fontFamily = FontFamily(Font(DesignR.font.space_grotesk_regular)),
                    letterSpacing = 0.64.sp,
                )
            )
            Text(
                text = checkout.amount.toMoneyDecimalFormat(),
                style = TextStyle(
                    color = LotoColor.textDark,
                    fontSize = 16.sp,
                    fontWeight = FontWeight(700),
                    fontFamily = FontFamily(Font(DesignR.font.space_grotesk_regular)),
                    letterSpacing = 0.64.sp,
                )
            )
            Spacer(modifier = Modifier.size(4.dp))
            CurrencyViewCompose(
                currency = CurrencyViewCurrency.Points,
            )
        }

        // This row depends only on an insurance object being present, so it still appears when
        // refundAvailable is false and the note above is hidden.
        if (insurance != null) {
            Row(
                modifier = Modifier
                    .padding(
                        top = 4.dp,
                    )
                    .fillMaxWidth()
                    .wrapContentHeight(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    modifier = Modifier
                        .weight(1f)
                        .wrapContentHeight(),
                    text = stringResource(R.string.soccer_cart_insurance),
                    style = TextStyle(
                        color = LotoColor.textDark,
                        fontSize = 13.sp,
                        fontWeight = FontWeight(700),
                        fontFamily = FontFamily(Font(DesignR.font.space_grotesk_regular)),
                        letterSpacing = 0.64.sp,
                    )
                )
                // A null, zero or negative price shows the fixed text "GRATIS". For example, a
                // price of 0 shows "GRATIS", while a price of 2.5 is formatted with
                // toMoneyDecimalFormat.
                Text(
                    text = if (insurance.insurancePrice.orZero() > BigDecimal.ZERO) insurance.insurancePrice.orZero()
                        .toMoneyDecimalFormat() else "GRATIS",
                    style = TextStyle(
                        color = LotoColor.textDark,
                        fontSize = 13.sp,
                        fontWeight = FontWeight(700),
                        fontFamily = FontFamily(Font(DesignR.font.space_grotesk_regular)),
                        letterSpacing = 0.64.sp,
                    )
                )

                // The currency symbol is added only for a positive price, so the free label stands
                // on its own. This condition must stay the same as the one on the text above.
                if (insurance.insurancePrice.orZero() > BigDecimal.ZERO) {
                    Spacer(modifier = Modifier.size(4.dp))
                    CurrencyViewCompose(
                        currency = CurrencyViewCurrency.Points,
                    )
                }
            }
        }

        // The order of the checks decides the type, and the first match wins. For example, with
        // odd 0, an insurance refundFactor of 0.5 and a checkout refundFactor of 0.8, the result
        // is RefundInsurance, not Refund.
        val footerType: SoccerComboFooterCurrentType
        // RefundInsurance requires odd to be exactly zero (a null odd also counts, through orZero)
        // and a positive insurance refund factor.
        if (checkout.odd.orZero().signum() == 0 && checkout.insurance?.refundFactor.orZero() > BigDecimal.ZERO) {
            footerType = SoccerComboFooterCurrentType.RefundInsurance
        } else if (checkout.refundFactor.orZero() > BigDecimal.ZERO) {
            footerType = SoccerComboFooterCurrentType.Refund
        } else if (checkout.cashedOutAmount != null) {
            // CashOut is chosen when cashedOutAmount is not null, even if it is zero, but only
            // after both refund checks have failed.
            footerType = SoccerComboFooterCurrentType.CashOut
        } else if (checkout.odd.orZero() > BigDecimal.ZERO) {
            // The last two branches both give Normal, so a null or zero odd with no refund or
            // cash-out data still renders as Normal, with "-" placeholders.
            footerType = SoccerComboFooterCurrentType.Normal
        } else {
            footerType = SoccerComboFooterCurrentType.Normal
        }

        // The badge value comes from a different field for each type. CashOut reads
        // cashOutMultiplier rather than odd, so its badge can differ from the bet's own odds.
        val odd = when (footerType) {
            SoccerComboFooterCurrentType.Normal -> checkout.odd
            SoccerComboFooterCurrentType.Refund -> checkout.refundFactor
            SoccerComboFooterCurrentType.RefundInsurance -> checkout.insurance?.refundFactor
            SoccerComboFooterCurrentType.CashOut -> checkout.cashOutMultiplier
        }

        val textPayoutAmount = when (footerType) {
            SoccerComboFooterCurrentType.Normal -> stringResource(R.string.soccer_cart_potential_payout)
            SoccerComboFooterCurrentType.Refund,
            SoccerComboFooterCurrentType.RefundInsurance -> stringResource(R.string.soccer_current_receipt_combo_refund_amount)
            SoccerComboFooterCurrentType.CashOut -> stringResource(R.string.label_cashout)
        }

        // CashOut reuses the combo total title, so only the refund types change the badge label.
        val textOddup = when (footerType) {
            SoccerComboFooterCurrentType.Normal -> stringResource(R.string.title_soccer_cart_combo_total)
            SoccerComboFooterCurrentType.Refund,
            SoccerComboFooterCurrentType.RefundInsurance -> stringResource(R.string.soccer_current_receipt_combo_refund_multiplier)
            SoccerComboFooterCurrentType.CashOut -> stringResource(R.string.title_soccer_cart_combo_total)
        }

        // For the refund and odds types, the payout is the wager times the chosen factor. For
        // example, an amount of 10 with odd 3.5 gives 35, and a refundFactor of 0.75 gives 7.5. A
        // null factor gives a null payout, which is shown as "-".
        val payoutAmount = when (footerType) {
            SoccerComboFooterCurrentType.Normal -> {
                if (checkout.odd != null) checkout.amount * checkout.odd else null
            }

            SoccerComboFooterCurrentType.Refund -> {
                if (checkout.refundFactor != null) checkout.amount * checkout.refundFactor else null
            }

            SoccerComboFooterCurrentType.RefundInsurance -> {
                // The smart cast on checkout.insurance.refundFactor compiles only while both
                // properties are stable vals. Turning either into a var or a custom getter would
                // require a local copy here.
                if (checkout.insurance?.refundFactor != null) checkout.amount * checkout.insurance.refundFactor else null
            }

            // The cashed-out amount is shown as it is, without multiplying it by the wager.
            SoccerComboFooterCurrentType.CashOut -> checkout.cashedOutAmount
        }

        // Refund payouts are always labelled in Points. Normal and CashOut payouts use the
        // caller's currency, or Points when it is null.
        val newCurrency = when (footerType) {
            SoccerComboFooterCurrentType.Normal -> currency.orElse(CurrencyViewCurrency.Points)
            SoccerComboFooterCurrentType.Refund -> CurrencyViewCurrency.Points
            SoccerComboFooterCurrentType.RefundInsurance -> CurrencyViewCurrency.Points
            SoccerComboFooterCurrentType.CashOut -> currency.orElse(CurrencyViewCurrency.Points)
        }

        Row(
            modifier = Modifier
                .padding(
                    top = 4.dp,
                )
                .fillMaxWidth()
                .wrapContentHeight(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                modifier = Modifier
                    .weight(1f)
                    .wrapContentHeight(),
                text = textOddup,
                style = TextStyle(
                    color = LotoColor.textDark,
                    fontSize = 13.sp,
                    fontWeight = FontWeight(700),
                    fontFamily = FontFamily(Font(DesignR.font.space_grotesk_regular)),
                    letterSpacing = 0.64.sp,
                )
            )

            // A positive factor gets the theme's primary colour. A null, zero or negative factor
            // gets the neutral cart background, which marks the badge as empty.
            val backgroundColor = if (odd.orZero() > BigDecimal.ZERO)
                MaterialTheme.colorScheme.primary
            else
                LotoColor.soccerBackgroundCart

            Text(
                modifier = Modifier
                    .background(
                        color = backgroundColor,
                        shape = RoundedCornerShape(4.dp)
                    )
                    .padding(
                        vertical = 2.dp,
                        horizontal = 4.dp,
                    ),
                text = when (footerType) {
                    // The odds and cash-out multipliers are formatted with toMultiplierFormat, and
                    // a null value shows "-".
                    SoccerComboFooterCurrentType.Normal -> odd?.toMultiplierFormat()
                        .orElse("-")

                    SoccerComboFooterCurrentType.Refund,
                    SoccerComboFooterCurrentType.RefundInsurance -> {
                        if (odd != null) {
                            // Refund factors are fractions shown as percentages. A factor of 0.75
                            // becomes 75, which is passed through toMoneyFormat, and then "%" is
                            // appended.
                            val percentage = odd * BigDecimal(100)
                            percentage.toMoneyFormat() + "%"
                        } else {
                            "-"
                        }
                    }

                    SoccerComboFooterCurrentType.CashOut -> odd?.toMultiplierFormat()
                        .orElse("-")
                },
                style = TextStyle(
                    color = LotoColor.textDark,
                    fontSize = 10.sp,
                    fontWeight = FontWeight(700),
                    fontFamily = FontFamily(Font(DesignR.font.space_grotesk_regular)),
                )
            )
        }

        Row(
            modifier = Modifier
                .padding(
                    top = 4.dp,
                )
                .fillMaxWidth()
                .wrapContentHeight(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                modifier = Modifier
                    .weight(1f)
                    .wrapContentHeight(),
                text = textPayoutAmount,
                style = TextStyle(
                    color = LotoColor.textDark,
                    fontSize = 13.sp,
                    fontWeight = FontWeight(700),
                    fontFamily = FontFamily(Font(DesignR.font.space_grotesk_regular)),
                    letterSpacing = 0.52.sp,
                )
            )
            // A null payout, which comes from a missing factor, shows "-" instead of an amount.
            Text(
                text = payoutAmount?.toMoneyFormat().orElse("-"),
                style = TextStyle(
                    color = LotoColor.textDark,
                    fontSize = 13.sp,
                    fontWeight = FontWeight(700),
                    fontFamily = FontFamily(Font(DesignR.font.space_grotesk_regular)),
                    letterSpacing = 0.52.sp,
                )
            )
            Spacer(modifier = Modifier.size(4.dp))
            // Unlike the wager and insurance symbols, this symbol is explicitly tinted textDark,
            // and it follows the currency chosen for the footer type.
            CurrencyViewCompose(
                currency = newCurrency.orElse(CurrencyViewCurrency.Points),
                color = LotoColor.textDark,
            )
        }

        // Only ACTIVE and LOCKED draw a button. Each button adds 16dp of top padding and a fixed
        // height of 50dp below the payout row.
        when (checkout.cashOutStatus) {
            SoccerCashOutStatus.ACTIVE -> {
                // The label includes cashOutAmount formatted with toMoneyDecimalFormat. A null
                // amount leaves the placeholder filled with an empty string rather than hiding the
                // button.
                BelbetecCashOutButton(
                    modifier = Modifier
                        .padding(top = 16.dp)
                        .fillMaxWidth()
                        .height(50.dp),
                    text = stringResource(
                        R.string.soccer_button_cashout_with_amount,
                        checkout.cashOutAmount?.toMoneyDecimalFormat().orEmpty(),
                    ),
                    {},
                    {},
                    true,
                    onClick = { onClick() },
                )
            }

            // LOCKED uses the plain label with no amount and passes false in the third positional
            // argument, where ACTIVE passes true. It still wires the same onClick.
            SoccerCashOutStatus.LOCKED -> {
                BelbetecCashOutButton(
                    modifier = Modifier
                        .padding(top = 16.dp)
                        .fillMaxWidth()
                        .height(50.dp),
                    text = stringResource(R.string.soccer_button_cashout),
                    {},
                    {},
                    false,
                    onClick = { onClick() },
                )
            }

            SoccerCashOutStatus.DISABLED -> {
                // no cashout button displayed
            }
        }

    }
}

/**
 * The preview wraps MBAppTheme with no content inside, so it draws only the background and never
 * calls the footer composable.
 */
@Preview(showBackground = true)
@Composable
private fun PreviewAcceptedWithInsurance() {
    MBAppTheme {

    }
}
