/*
 * Holds a composable lambda that draws a currency code as a small rounded badge, light grey behind
 * dark bold text, with font padding turned off. Callers pass a CurrencyViewCurrency.Currency, and
 * the lambda reads only its currency field as the badge text.
 */
package com.belbetec.screen.transactions.details.dominoes

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp

import com.belbetec.base.currency.CurrencyViewCurrency
import com.belbetec.design.R
import com.belbetec.design.component.badge.Badge
import com.belbetec.design.utils.getNonScaledSp

/**
 * A val in an object is built once, so every caller shares this one lambda instance. Its colour,
 * shape and text style are still rebuilt each time it runs.
 */
internal object TransactionDominoesBetDetailsLambdas {

    // Small badge showing the currency code of a bet
    val currencyBadge: @Composable (CurrencyViewCurrency.Currency) -> Unit = {
        val modifier = Modifier
        val badgeColor = Color(0xFFE4E2E1)
        val clipShape = RoundedCornerShape(size = 2.dp)
        val currency = it.currency
        val textStyle = TextStyle(
            color = Color(0xFF303030),
            fontSize = getNonScaledSp(4.5),
            fontFamily = FontFamily(Font(R.font.satoshi_bold)),
            platformStyle = PlatformTextStyle(
                includeFontPadding = false
            )
        )
        Badge(
            modifier = modifier,
            badgeColor = badgeColor,
            clipShape = clipShape,
            text = currency,
            textStyle = textStyle,
        )
    }
}
