/*
 * Lays out a money amount followed by an optional currency view in one horizontal Row, in three
 * variants: auto-sized text, plain single-line text and rolling text. Each variant shows "--" when
 * the amount is null, and leaves out both the spacer and the currency view when the currency is
 * null. The currency slot is handed to CurrencyView along with the caller's currencyContent
 * lambda; only the auto-sized variant also passes currencyExtra, as onPointsCurrency. Two preview
 * composables render sample points amounts with a fixed text style.
 */
package com.belbetec.design.component.moneylabel

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.belbetec.base.currency.CurrencyViewCurrency
import com.belbetec.base.currency.CurrencyViewCurrency.Currency
import com.belbetec.base.util.orElse
import com.belbetec.design.R
import com.belbetec.design.component.rollingtext.RollingText
import com.belbetec.design.component.text.AutoSizeText
import com.belbetec.design.utils.nonScaledSp

@Composable
fun MoneyWithCurrencyLabel(
    modifier: Modifier = Modifier,
    horizontal: Arrangement.Horizontal = Arrangement.Center,
    vertical: Alignment.Vertical = Alignment.Top,
    money: String?,
    currency: CurrencyViewCurrency?,
    moneyTextStyle: TextStyle,
    currencyContent: @Composable (Currency) -> Unit = {},
    currencyExtra: @Composable () -> Unit = {},
    spacing: Dp = 4.dp
) {
    Row(
        modifier = modifier,
        horizontalArrangement = horizontal,
        verticalAlignment = vertical
    ) {
        // Weight with fill = false makes Row measure the unweighted spacer and currency view first
        // and give the text at most the leftover width without stretching it. A long amount is
        // therefore bounded by that width instead of pushing the currency off the row. fontSize is
        // passed again from the style as the text's size.
        AutoSizeText(
            modifier = Modifier.weight(1f, false),
            text = money.orElse("--"),
            style = moneyTextStyle,
            fontSize = moneyTextStyle.fontSize,
            maxLines = 1,
        )
        // A null currency also skips the spacer, so no trailing gap of spacing (4.dp by default)
        // is left after the amount.
        currency?.let {
            Spacer(Modifier.width(spacing))
            CurrencyView(it, onPointsCurrency = currencyExtra, onCurrency = { c -> currencyContent(c) })
        }
    }
}

@Composable
fun MoneyWithCurrency(
    modifier: Modifier = Modifier,
    horizontal: Arrangement.Horizontal = Arrangement.Center,
    vertical: Alignment.Vertical = Alignment.Top,
    money: String?,
    currency: CurrencyViewCurrency?,
    moneyTextStyle: TextStyle,
    currencyContent: @Composable (Currency) -> Unit = {},
    spacing: Dp = 4.dp
) {
    Row(
        modifier = modifier,
        horizontalArrangement = horizontal,
        verticalAlignment = vertical
    ) {
        // Same weighted layout as the auto-sized variant, but plain Text with maxLines = 1 keeps
        // the style's font size. An amount wider than the leftover space stays on one line at that
        // size.
        Text(
            modifier = Modifier.weight(1f, false),
            text = money.orElse("--"),
            style = moneyTextStyle,
            fontSize = moneyTextStyle.fontSize,
            maxLines = 1
        )
        currency?.let {
            Spacer(Modifier.width(spacing))
            CurrencyView(it, onCurrency = { c -> currencyContent(c) })
        }
    }
}

@Composable
fun MoneyRollingWithCurrencyLabel(
    modifier: Modifier = Modifier,
    horizontal: Arrangement.Horizontal = Arrangement.Center,
    vertical: Alignment.Vertical = Alignment.Top,
    money: String?,
    currency: CurrencyViewCurrency?,
    moneyTextStyle: TextStyle,
    currencyContent: @Composable (Currency) -> Unit = {},
    spacing: Dp = 4.dp
) {
    Row(
        modifier = modifier,
        horizontalArrangement = horizontal,
        verticalAlignment = vertical
    ) {
        // Unlike the other variants, the rolling text has no weight. Row measures it alongside the
        // currency view, and it keeps its own measured width instead of being limited to the
        // leftover space.
        RollingText(
            text = money.orElse("--"),
            style = moneyTextStyle
        )
        currency?.let {
            Spacer(Modifier.width(spacing))
            CurrencyView(it, onCurrency = { c -> currencyContent(c) })
        }
    }
}

@Composable
fun MoneyWithCurrencyLabelPreview() {
    // Sample with amount "1" and the Points currency. currencyExtra keeps its empty default.
    MoneyWithCurrencyLabel(
        money = "1",
        currency = CurrencyViewCurrency.Points,
        moneyTextStyle = TextStyle(
            color = Color(0xFFF2F0EF),
            fontSize = 14.nonScaledSp,
            fontWeight = FontWeight(700),
            fontFamily = FontFamily(Font(R.font.satoshi_regular)),
            letterSpacing = .2.nonScaledSp,
            lineHeight = 16.nonScaledSp
        ),
        currencyContent = {}
    )
}

@Composable
private fun MoneyRollingWithCurrencyLabelPreview() {
    // Same style as the other preview, but with a darker text color and a three-digit amount for
    // the rolling variant.
    MoneyRollingWithCurrencyLabel(
        money = "100",
        currency = CurrencyViewCurrency.Points,
        moneyTextStyle = TextStyle(
            color = Color(0xFF2C3137),
            fontSize = 14.nonScaledSp,
            fontWeight = FontWeight(700),
            fontFamily = FontFamily(Font(R.font.satoshi_regular)),
            letterSpacing = .2.nonScaledSp,
            lineHeight = 16.nonScaledSp
        ),
        currencyContent = {}
    )
}
