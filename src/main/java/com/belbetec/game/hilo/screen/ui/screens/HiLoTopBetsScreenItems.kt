/*
 * Composable lambdas for a top-bets screen: two fixed-height spacers used as lazy list items and
 * three badges that show the currency field of a CurrencyViewCurrency.Currency. The badges differ
 * only in fill color and text style. Two of them take their fill from localHiLoTheme where they
 * are composed, and one uses a fixed white fill with larger text. Nothing is stored; the caller
 * passes the currency on each call.
 */
package com.belbetec.game.hilo.screen.ui.screens

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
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
import com.belbetec.design.component.badge.Badge
import com.belbetec.design.utils.nonScaledSp
import com.belbetec.game.hilo.screen.localHiLoTheme

/**
 * Its members are vals, so each lambda instance is built once and shared by every caller.
 */
internal object HiLoTopBetsScreenItems {
    /**
     * 8 dp gap; largeSpacer gives 16 dp.
     */
    internal val smallSpacer: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(8.dp))
        
    }
    /**
     * Draws nothing; it only takes up 16 dp of height inside the list item, twice the gap of
     * smallSpacer.
     */
    internal val largeSpacer: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(16.dp))
        
    }
    /**
     * The badge color is read from localHiLoTheme.current, so it follows the theme provided above
     * the call; secondThemedCurrencyBadge is identical. includeFontPadding = false drops the font's extra top and
     * bottom padding so the 4.5 sp text fits the small badge.
     */
    internal val themedCurrencyBadge: @Composable (CurrencyViewCurrency.Currency) -> Unit = {
        Badge(
            modifier = Modifier,
            color = localHiLoTheme.current.bottomTabBarColors.unselectedIconColor,
            shape = RoundedCornerShape(2.dp),
            text = it.currency,
            style = TextStyle(
                fontSize = 4.5.nonScaledSp,
                fontFamily = FontFamily(
                    Font(com.belbetec.design.R.font.satoshi_bold),
                ),
                color = Color(0xFF303030),
                platformStyle = PlatformTextStyle(
                    includeFontPadding = false,
                )
            ),
        )
    }
    /**
     * The fill is fixed white, so this badge does not follow the theme. Its text is 6 sp instead
     * of 4.5 sp and uses 0xFF2C3137 instead of 0xFF303030. includeFontPadding is turned off here
     * for the same fit reason as in the themed badges.
     */
    internal val whiteCurrencyBadge: @Composable (CurrencyViewCurrency.Currency) -> Unit = {
        Badge(
            modifier = Modifier,
            color = Color.White,
            shape = RoundedCornerShape(2.dp),
            text = it.currency,
            style = TextStyle(
                fontSize = 6.nonScaledSp,
                fontFamily = FontFamily(
                    Font(com.belbetec.design.R.font.satoshi_bold),
                ),
                color = Color(0xFF2C3137),
                platformStyle = PlatformTextStyle(
                    includeFontPadding = false,
                )
            ),
        )
    }
    /**
     * Each lambda builds its own Badge, so editing themedCurrencyBadge leaves this one unchanged;
     * change both if they should keep matching. The fill comes from whatever localHiLoTheme holds
     * at the point where this badge is composed.
     */
    internal val secondThemedCurrencyBadge: @Composable (CurrencyViewCurrency.Currency) -> Unit = {
        Badge(
            modifier = Modifier,
            color = localHiLoTheme.current.bottomTabBarColors.unselectedIconColor,
            shape = RoundedCornerShape(2.dp),
            text = it.currency,
            style = TextStyle(
                fontSize = 4.5.nonScaledSp,
                fontFamily = FontFamily(
                    Font(com.belbetec.design.R.font.satoshi_bold),
                ),
                color = Color(0xFF303030),
                platformStyle = PlatformTextStyle(
                    includeFontPadding = false,
                )
            ),
        )
    }
}
