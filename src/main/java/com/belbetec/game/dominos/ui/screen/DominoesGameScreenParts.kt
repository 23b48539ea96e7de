/*
 * Supplies a reusable composable that renders a currency code as a small badge with 2dp rounded
 * corners, coloured from the theme's onPrimary.
 */
package com.belbetec.game.dominos.ui.screen

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.belbetec.base.currency.CurrencyViewCurrency
import com.belbetec.design.R
import com.belbetec.design.component.badge.Badge

object DominoesGameScreenParts {
    /**
     * Shows the currency text of the given object. The background is onPrimary at 12% alpha and
     * the text is full onPrimary, so the badge follows the active theme. Font padding is turned
     * off, so the 12sp bold text sits without extra space above and below it.
     */
    internal val currencyBadge: @Composable (CurrencyViewCurrency.Currency) -> Unit = {
        Badge(
            Modifier,
            color = MaterialTheme.colorScheme.onPrimary.copy(alpha = 0.12f),
            shape = RoundedCornerShape(2.dp),
            text = it.currency,
            textStyle = TextStyle(
                color = MaterialTheme.colorScheme.onPrimary,
                fontSize = 12.sp,
                fontFamily = FontFamily(Font(R.font.satoshi_bold)),
                platformStyle = PlatformTextStyle(
                    includeFontPadding = false
                ),
            )
        )
    }
}
