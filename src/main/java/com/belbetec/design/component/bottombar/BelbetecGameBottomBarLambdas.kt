/*
 * Supplies ready-made composable lambdas for the game bottom bar: a currency badge and two "DEAL"
 * labels. Each lambda builds its TextStyle with nonScaledSp sizes and the satoshi_bold font on
 * each run. The badge takes a CurrencyViewCurrency.Currency and draws its currency field on a
 * white Badge with 2.dp rounded corners. uppercase() uses the invariant root locale, so the text
 * does not change with the device language.
 */
package com.belbetec.design.component.bottombar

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

/**
 * The lambdas are internal, so only this module can read them. They are created once, when the
 * object is first accessed, and every caller shares the same instances.
 */
object BelbetecGameBottomBarLambdas {

    // Small badge showing the currency code in upper case
    internal val currencyBadge: @Composable (CurrencyViewCurrency.Currency) -> Unit = {
        Badge(
            modifier = Modifier,
            shape = RoundedCornerShape(2.dp),
            color = Color.White,
            text = it.currency.uppercase(),
            textStyle = TextStyle(
                color = Color(0xFF2C3137),
                fontSize = 6.nonScaledSp,
                fontFamily = FontFamily(Font(R.font.satoshi_bold)),
                platformStyle = PlatformTextStyle(false)
            )
        )
    }

    /**
     * Draws fixed, centered text at weight 900. Its lineHeight of 26 exceeds the fontSize of 14,
     * so the line box is taller than the glyphs. A letterSpacing of 1 spreads the letters apart.
     */
    internal val dealLabel: @Composable () -> Unit = {
        Text(
            "DEAL",
            style = TextStyle(
                fontSize = 14.nonScaledSp,
                lineHeight = 26.nonScaledSp,
                fontFamily = FontFamily(Font(R.font.satoshi_bold)),
                fontWeight = FontWeight(900),
                color = Color(0xFF474746),
                textAlign = TextAlign.Center,
                letterSpacing = 1.nonScaledSp
            )
        )
    }

    /**
     * This has the same text and style as dealLabel, so a style change must be made in both to keep
     * them alike.
     */
    internal val secondDealLabel: @Composable () -> Unit = {
        Text(
            "DEAL",
            style = TextStyle(
                fontSize = 14.nonScaledSp,
                lineHeight = 26.nonScaledSp,
                fontFamily = FontFamily(Font(R.font.satoshi_bold)),
                fontWeight = FontWeight(900),
                color = Color(0xFF474746),
                textAlign = TextAlign.Center,
                letterSpacing = 1.nonScaledSp
            )
        )
    }
}
