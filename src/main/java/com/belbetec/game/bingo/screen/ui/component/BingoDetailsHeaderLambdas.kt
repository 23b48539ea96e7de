package com.belbetec.game.bingo.screen.ui.component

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
import com.belbetec.design.utils.nonScaledSp

/**
 * Holds each composable lambda as one shared instance, so every call site reuses the same object.
 */
internal object BingoDetailsHeaderLambdas {
    /**
     * Shows the currency code as a 2 dp rounded badge. The 6 sp size goes through nonScaledSp
     * rather than plain sp. Font padding is turned off so the small text is not pushed off centre
     * inside the badge.
     */
    internal var currencyBadge: @Composable (CurrencyViewCurrency.Currency) -> Unit =
        { currency ->
            val shape = RoundedCornerShape(2.dp)
            val backgroundColor = Color(0xFF4F55B0)
            val text = currency.currency
            val textStyle = TextStyle(
                color = Color(0xFFFBF8FF),
                fontSize = 6.nonScaledSp,
                fontFamily = FontFamily(Font(R.font.satoshi_bold)),
                platformStyle = PlatformTextStyle(includeFontPadding = false)
            )
            Badge(
                modifier = Modifier,
                backgroundColor = backgroundColor,
                shape = shape,
                text = text,
                textStyle = textStyle,
            )
        }
}
