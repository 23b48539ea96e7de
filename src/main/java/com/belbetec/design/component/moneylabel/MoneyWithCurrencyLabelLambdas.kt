/*
 * Supplies ready-made composable lambdas that money labels can take as currency slots. Three of
 * them accept a currency but draw nothing, one draws a filled points icon, and two draw a small
 * white badge holding the currency's text. Because they are vals on a singleton object, each
 * lambda is built once and the same instance is handed to every caller.
 */
package com.belbetec.design.component.moneylabel

import androidx.compose.foundation.Image
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp

import com.belbetec.base.currency.CurrencyViewCurrency
import com.belbetec.design.R
import com.belbetec.design.component.badge.Badge
import com.belbetec.design.utils.nonScaledSp

object MoneyWithCurrencyLabelLambdas {
    /**
     * Ignores its currency argument and emits no UI, so a label given this slot shows no currency
     * mark.
     */
    internal val labelCurrencyContent: @Composable (CurrencyViewCurrency.Currency) -> Unit = @Composable {
    }

    /**
     * Purely decorative: a null contentDescription keeps accessibility services from announcing
     * the icon.
     */
    internal val pointsIcon: @Composable () -> Unit = @Composable {
        Image(
            painter = painterResource(R.drawable.ic_points_filled),
            contentDescription = null,
        )
    }

    /**
     * Also emits nothing for any currency passed in.
     */
    internal val moneyCurrencyContent: @Composable (CurrencyViewCurrency.Currency) -> Unit = @Composable {
    }

    /**
     * Likewise empty, whatever currency the rolling label passes.
     */
    internal val rollingLabelCurrencyContent: @Composable (CurrencyViewCurrency.Currency) -> Unit = @Composable {
    }

    /**
     * labelPreviewCurrencyBadge and rollingLabelPreviewCurrencyBadge are identical but separate, so editing one badge style does not change
     * the other.
     */
    internal val labelPreviewCurrencyBadge: @Composable (CurrencyViewCurrency.Currency) -> Unit = @Composable {
        // Turning off includeFontPadding drops the platform's extra top and bottom font padding,
        // so the size-6 text fits tightly inside the badge with 2.dp rounded corners. The badge
        // text is it.currency, read from the currency passed in.
        Badge(
            modifier = Modifier,
            shape = RoundedCornerShape(2.dp),
            color = Color.White,
            textStyle = TextStyle(
                fontFamily = FontFamily(Font(R.font.satoshi_bold)),
                fontSize = 6.nonScaledSp,
                color = Color(0xFF2C3137),
                platformStyle = PlatformTextStyle(includeFontPadding = false),
            ),
            text = it.currency,
        )
    }

    internal val rollingLabelPreviewCurrencyBadge: @Composable (CurrencyViewCurrency.Currency) -> Unit = @Composable {
        Badge(
            modifier = Modifier,
            shape = RoundedCornerShape(2.dp),
            color = Color.White,
            textStyle = TextStyle(
                fontFamily = FontFamily(Font(R.font.satoshi_bold)),
                fontSize = 6.nonScaledSp,
                color = Color(0xFF2C3137),
                platformStyle = PlatformTextStyle(includeFontPadding = false),
            ),
            text = it.currency,
        )
    }
}
