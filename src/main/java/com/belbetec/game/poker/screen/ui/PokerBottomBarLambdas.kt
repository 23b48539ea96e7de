/*
 * Supplies two composable lambdas for the bottom bar: a small white badge showing a currency code
 * and the fixed "DEAL" label. Each builds its TextStyle inline every time it runs. Both load the
 * bold Satoshi font from the design module's R, which this file imports in place of the poker
 * module's.
 */
package com.belbetec.game.poker.screen.ui

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.belbetec.base.currency.CurrencyViewCurrency
import com.belbetec.design.R
import com.belbetec.design.component.badge.Badge
import com.belbetec.design.utils.nonScaledSp

@Suppress("ktlint:standard:function-naming")
object PokerBottomBarLambdas {
    /**
     * Uppercases the currency string before display, so "usd" shows as "USD". The matching badge
     * in PokerGameContentLambdas shows the string unchanged. Setting includeFontPadding to false
     * drops Android's extra padding above and below the glyphs. This keeps the 6-size text tight
     * inside the 2 dp rounded badge.
     */
    @Suppress("ktlint:standard:backing-property-naming")
    internal val currencyBadge:
        @Composable
        (currency: CurrencyViewCurrency.Currency) -> Unit =
        @Composable { it ->
            Badge(
                modifier = Modifier,
                backgroundColor = Color.White,
                shape = RoundedCornerShape(2.dp),
                text = it.currency.uppercase(),
                style =
                    TextStyle(
                        color = Color(0xFF2C3137),
                        fontSize = 6.nonScaledSp,
                        fontFamily = FontFamily(Font(R.font.satoshi_bold)),
                        platformStyle = PlatformTextStyle(includeFontPadding = false),
                    ),
            )
        }

    @Suppress("ktlint:standard:backing-property-naming")
    internal val dealLabel: @Composable () -> Unit =
        @Composable {
            // FontWeight(900) is Compose's Black weight, the heaviest named one. The 26 line
            // height against a 14 font size leaves vertical space around the centred label.
            Text(
                text = "DEAL",
                style =
                    TextStyle(
                        color = Color(0xFF474746),
                        fontSize = 14.nonScaledSp,
                        textAlign = TextAlign.Center,
                        lineHeight = 26.nonScaledSp,
                        fontFamily = FontFamily(Font(R.font.satoshi_bold)),
                        fontWeight = FontWeight(900),
                        letterSpacing = 1.nonScaledSp,
                    ),
            )
        }
}
