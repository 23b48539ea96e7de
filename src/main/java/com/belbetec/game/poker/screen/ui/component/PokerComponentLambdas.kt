/*
 * Keeps composable lambdas as values, so callers can pass a ready-made badge as a slot argument
 * instead of building one. Its one entry renders a currency's text as a small white badge.
 */
package com.belbetec.game.poker.screen.ui.component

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

object PokerComponentLambdas {
    /**
     * It is internal, so it is visible only within this module. It reads the currency's currency
     * field as the badge text. includeFontPadding = false drops Android's extra font padding,
     * keeping the 6-size text tight inside the 2dp-rounded badge.
     */
    internal val whiteCurrencyBadge: @Composable (CurrencyViewCurrency.Currency) -> Unit = { currency ->
        Badge(
            modifier = Modifier,
            textContent = currency.currency,
            background = Color.White,
            textStyle = TextStyle(
                color = Color(0xFF2C3137),
                fontSize = 6.nonScaledSp,
                fontFamily = FontFamily(Font(R.font.satoshi_bold)),
                platformStyle = PlatformTextStyle(includeFontPadding = false)
            ),
            textShape = RoundedCornerShape(2.dp)
        )
    }
}
