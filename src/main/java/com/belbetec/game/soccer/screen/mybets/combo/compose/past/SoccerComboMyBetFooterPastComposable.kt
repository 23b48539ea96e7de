/*
 * Draws the footer of a settled combo bet receipt as one Compose column. From top to bottom it
 * shows an optional insurance note, the wager row, an optional insurance price row, a multiplier
 * row and a payout row. The last two rows take their label, value and currency from a single
 * outcome (Refund, CashOut, Won or Lost) that is worked out once per composition. Several separate
 * when expressions then branch on that outcome, so a new outcome must be added to each of them.
 * The composable holds no state and redraws purely from the checkout and the optional currency it
 * is given.
 */
package com.belbetec.game.soccer.screen.mybets.combo.compose.past

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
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
import com.belbetec.base.util.orZero
import com.belbetec.base.util.toMoneyDecimalFormat
import com.belbetec.base.util.toMoneyFormat
import com.belbetec.base.util.toMultiplierFormat
import com.belbetec.design.R as DesignR
import com.belbetec.design.mb.theme.MBAppTheme
import com.belbetec.design.theme.LotoColor
import com.belbetec.game.soccer.R
import com.belbetec.game.soccer.screen.cart.SoccerCheckoutStatusInfo
import com.belbetec.game.soccer.screen.mybets.model.SoccerComboCheckoutDetails
import com.belbetec.playerapp.base.view.compose.currency.CurrencyViewCompose

import java.math.BigDecimal

/**
 * currencyView may be null; it is consulted only for the Won outcome and for an uninsured Lost
 * outcome, and falls back to Points there, while every other amount is always shown in Points.
 */
@Composable
internal fun SoccerComboMyBetFooterCurrentComposable(
  currencyView: CurrencyViewCurrency?,
  checkout: SoccerComboCheckoutDetails
) {

    val insurance = checkout.insurance
    // The note at the top depends on isInsured, but the price row below depends on whether the
    // insurance object is non-null, so either one can appear without the other.
    val isShowInsurance = checkout.isInsured

    // A null prize counts as zero, so isWon is true only for a strictly positive prize. It feeds
    // only the status badge, and the footer outcome below uses its own order, so a refunded bet
    // with a prize of 5 still passes isWon = true to the badge.
    val isWon = checkout.prize.orZero() > BigDecimal.ZERO

    Column(
        modifier = Modifier
            .padding(start = 8.dp, end = 8.dp)
            .fillMaxWidth()
            .wrapContentHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        if (isShowInsurance) {
            Row(
                modifier = Modifier
                    .padding(bottom = 16.dp)
                    .fillMaxWidth()
                    .wrapContentHeight(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {

                // The inner row takes the remaining width through weight(1f), and the text's own
                // weight(1f) lets a long note wrap beside the fixed 24dp icon instead of pushing
                // it off screen.
                Row(
                    modifier = Modifier
                        .weight(1f),
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.Start
                ) {

                    Icon(
                        painter = painterResource(R.drawable.ic_insured),
                        contentDescription = null,
                        modifier = Modifier.size(24.dp),
                        tint = LotoColor.textDark
                    )

                    Text(
                        text = stringResource(R.string.combo_insurance_past_receipt_note),
                        modifier = Modifier
                            .padding(start = 16.dp)
                            .weight(1f)
                            .wrapContentHeight(),
                        style = TextStyle(
                            color = LotoColor.textDark,
                            fontSize = 10.sp,
                            fontWeight = FontWeight(700),
                            fontFamily = FontFamily(Font(DesignR.font.space_grotesk_regular)),
                            letterSpacing = 0.64.sp,
                        )
                    )
                }
            }
        }

        // The wager row is always shown, and its amount is always paired with the Points currency
        // icon, whatever currencyView holds.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            Text(
                text = stringResource(R.string.soccer_cart_wager),
                modifier = Modifier
                    .weight(1f)
                    .wrapContentHeight(),
                style = TextStyle(
                    color = LotoColor.textDark,
                    fontSize = 13.sp,
                    fontWeight = FontWeight(700),
                    fontFamily = FontFamily(Font(DesignR.font.space_grotesk_regular)),
                    letterSpacing = 0.64.sp,
                )
            )

            Text(
                text = checkout.amount.toMoneyDecimalFormat(),
                style = TextStyle(
                    color = LotoColor.textDark,
                    fontSize = 13.sp,
                    fontWeight = FontWeight(700),
                    fontFamily = FontFamily(Font(DesignR.font.space_grotesk_regular)),
                    letterSpacing = 0.64.sp,
                )
            )

            Spacer(Modifier.size(4.dp))

            CurrencyViewCompose(CurrencyViewCurrency.Points)
        }

        // Smart-casting insurance to non-null here is what allows insurancePrice to be read
        // directly inside the row.
        if (insurance != null) {
            Row(
                modifier = Modifier
                    .padding(top = 4.dp)
                    .fillMaxWidth()
                    .wrapContentHeight(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                Text(
                    text = stringResource(R.string.soccer_cart_insurance),
                    modifier = Modifier
                        .weight(1f)
                        .wrapContentHeight(),
                    style = TextStyle(
                        color = LotoColor.textDark,
                        fontSize = 13.sp,
                        fontWeight = FontWeight(700),
                        fontFamily = FontFamily(Font(DesignR.font.space_grotesk_regular)),
                        letterSpacing = 0.64.sp,
                    )
                )

                // A price above zero is formatted as money, while a null, zero or negative price
                // shows the literal "GRATIS". For example, 1.50 is shown as formatted money and
                // null is shown as "GRATIS".
                val insurancePriceText = if (insurance.insurancePrice.orZero() > BigDecimal.ZERO) {
                    insurance.insurancePrice.orZero().toMoneyDecimalFormat()
                }
                else {
                    "GRATIS"
                }

                Text(
                    text = insurancePriceText,
                    style = TextStyle(
                        color = LotoColor.textDark,
                        fontSize = 13.sp,
                        fontWeight = FontWeight(700),
                        fontFamily = FontFamily(Font(DesignR.font.space_grotesk_regular)),
                        letterSpacing = 0.64.sp,
                    )
                )

                // This repeats the test from the price text so that the currency icon only appears
                // next to a numeric price and never next to "GRATIS".
                if (insurance.insurancePrice.orZero() > BigDecimal.ZERO) {
                    Spacer(Modifier.size(4.dp))
                    CurrencyViewCompose(CurrencyViewCurrency.Points)
                }
            }
        }

        // Refund takes precedence over cash-out, then win/loss by prize.
        val footerType = when {
            // A null or zero refundFactor falls through to the next check. cashedOutAmount is only
            // tested for non-null, so a cash-out of zero still selects CashOut. For example,
            // refundFactor 0.5 together with cashedOutAmount 10 gives Refund.
            checkout.refundFactor.orZero() > BigDecimal.ZERO -> SoccerComboFooterPastType.Refund
            checkout.cashedOutAmount != null -> SoccerComboFooterPastType.CashOut
            checkout.prize.orZero() > BigDecimal.ZERO -> SoccerComboFooterPastType.Won
            else -> SoccerComboFooterPastType.Lost
        }

        // For Won, Refund and CashOut the amount can be null and is then shown as "-" in the
        // payout row. Lost always yields zero, so it shows a formatted zero instead.
        val footerMoney = when(footerType) {
            SoccerComboFooterPastType.Won -> checkout.prize
            SoccerComboFooterPastType.Lost -> BigDecimal.ZERO
            SoccerComboFooterPastType.Refund -> checkout.refundAmount
            SoccerComboFooterPastType.CashOut -> checkout.cashedOutAmount
        }

        // Won and Lost share the payout label, and only Refund and CashOut switch to their own
        // wording.
        val footerMoneyLabel = when(footerType) {
            SoccerComboFooterPastType.Won -> stringResource(R.string.soccer_cart_bet_label_payout)
            SoccerComboFooterPastType.Lost -> stringResource(R.string.soccer_cart_bet_label_payout)
            SoccerComboFooterPastType.Refund -> stringResource(R.string.soccer_past_receipt_combo_refund_amount)
            SoccerComboFooterPastType.CashOut -> stringResource(R.string.label_cashout)
        }

        // Only Refund changes the multiplier label, because its value is a refund percentage
        // rather than odds.
        val footerOddLabel = when(footerType) {
            SoccerComboFooterPastType.Won -> stringResource(R.string.soccer_cart_combo_multiplier)
            SoccerComboFooterPastType.Lost -> stringResource(R.string.soccer_cart_combo_multiplier)
            SoccerComboFooterPastType.Refund -> stringResource(R.string.soccer_past_receipt_combo_refund_multiplier)
            SoccerComboFooterPastType.CashOut -> stringResource(R.string.soccer_cart_combo_multiplier)
        }

        // The value is a multiplier in every case except Refund. For Refund it is refundFactor, a
        // fraction that is turned into a percentage when it is displayed.
        val footerOdd = when(footerType) {
            SoccerComboFooterPastType.Won -> checkout.odd
            SoccerComboFooterPastType.Lost -> checkout.odd
            SoccerComboFooterPastType.Refund -> checkout.refundFactor
            SoccerComboFooterPastType.CashOut -> checkout.cashOutMultiplier
        }

        // Lost uses Points whenever an insurance object exists and otherwise follows the caller's
        // currency, while Refund and CashOut are always shown in Points.
        val footerCurrencyView = when(footerType) {
            SoccerComboFooterPastType.Won -> currencyView.orElse(CurrencyViewCurrency.Points)
            SoccerComboFooterPastType.Lost -> if (insurance != null) CurrencyViewCurrency.Points else currencyView.orElse(CurrencyViewCurrency.Points)
            SoccerComboFooterPastType.Refund -> CurrencyViewCurrency.Points
            SoccerComboFooterPastType.CashOut -> CurrencyViewCurrency.Points
        }

        Row(
            modifier = Modifier
                .padding(top = 4.dp)
                .fillMaxWidth()
                .wrapContentHeight(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            Text(
                text = footerOddLabel,
                modifier = Modifier
                    .weight(1f)
                    .wrapContentHeight(),
                style = TextStyle(
                    color = LotoColor.textDark,
                    fontSize = 13.sp,
                    fontWeight = FontWeight(700),
                    fontFamily = FontFamily(Font(DesignR.font.space_grotesk_regular)),
                    letterSpacing = 0.64.sp,
                )
            )

            // The badge is filled with the primary theme color only when the value is above zero.
            // A null or zero value, which is shown as "-" or a zero, gets the neutral cart
            // background instead.
            Text(
                text = when(footerType) {
                    SoccerComboFooterPastType.Won -> footerOdd?.toMultiplierFormat().orElse("-")
                    SoccerComboFooterPastType.Lost -> footerOdd?.toMultiplierFormat().orElse("-")
                    // The refund fraction is scaled by 100 before money formatting, and a "%" sign
                    // is appended, so a factor of 0.5 becomes 50 before it is formatted. A null
                    // factor shows "-".
                    SoccerComboFooterPastType.Refund -> footerOdd?.let { it.multiply(BigDecimal(100)).toMoneyFormat() + "%" } ?: "-"
                    SoccerComboFooterPastType.CashOut -> footerOdd?.toMultiplierFormat().orElse("-")
                },
                modifier = Modifier
                    .background(
                        color = if (footerOdd.orZero() > BigDecimal.ZERO) MaterialTheme.colorScheme.primary else LotoColor.soccerBackgroundCart,
                        shape = RoundedCornerShape(4.dp)
                    )
                    .padding(horizontal = 4.dp, vertical = 2.dp)
                ,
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
                .padding(top = 4.dp)
                .fillMaxWidth()
                .wrapContentHeight(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            Text(
                text = footerMoneyLabel,
                modifier = Modifier
                    .weight(1f)
                    .wrapContentHeight(),
                style = TextStyle(
                    color = LotoColor.textDark,
                    fontSize = 16.sp,
                    fontWeight = FontWeight(700),
                    fontFamily = FontFamily(Font(DesignR.font.space_grotesk_regular)),
                    letterSpacing = 0.52.sp,
                )
            )

            // The badge text and color come from setupSoccerPastMyBetStatusLabel, based on the
            // checkout and the two flags computed at the top.
            val status = setupSoccerPastMyBetStatusLabel(checkout, isWon, isShowInsurance)
            when(status) {
                is SoccerCheckoutStatusInfo.Visible -> {
                    // The outer end padding keeps the badge clear of the amount. Because the
                    // border comes before the inner 4/2dp padding, the border is drawn around the
                    // padded text.
                    Text(
                        modifier = Modifier.padding(end = 8.dp).border(width = 1.dp, color = status.color, shape = RoundedCornerShape(4.dp)).padding(horizontal = 4.dp, vertical = 2.dp),
                        text = status.title.uppercase(),
                        style = TextStyle(
                            color = status.color,
                            fontSize = 10.sp,
                            fontWeight = FontWeight(700),
                            fontFamily = FontFamily(Font(DesignR.font.space_grotesk_regular)),
                        )
                    )
                }
                // NotVisible adds nothing, so the amount sits directly after the weighted label.
                SoccerCheckoutStatusInfo.NotVisible -> {}
            }

            // A null amount, which can happen for every outcome except Lost, is shown as "-".
            Text(
                text = footerMoney?.toMoneyDecimalFormat().orElse("-"),
                style = TextStyle(
                    color = LotoColor.textDark,
                    fontSize = 16.sp,
                    fontWeight = FontWeight(700),
                    fontFamily = FontFamily(Font(DesignR.font.space_grotesk_regular)),
                    letterSpacing = 0.52.sp,
                )
            )

            Spacer(Modifier.size(4.dp))

            // The currency here comes from footerCurrencyView, unlike the wager and insurance
            // rows, which are fixed to Points. The icon is tinted textDark to match the amount.
            CurrencyViewCompose(
                currency = footerCurrencyView,
                color = LotoColor.textDark
            )
        }
    }
}
