/*
 * Draws a flat, rounded pill that shows a points balance. A Surface tinted with the caller's color
 * holds a padded Row. The Row's only child is MoneyRollingWithCurrencyLabel, which renders the
 * text with a points icon as its currency slot. The preview wraps the indicator in MBAppTheme so
 * the theme-based defaults resolve.
 */
package com.belbetec.design.component.balance

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

import com.belbetec.base.currency.CurrencyViewCurrency
import com.belbetec.design.R
import com.belbetec.design.component.moneylabel.MoneyRollingWithCurrencyLabel
import com.belbetec.design.mb.theme.MBAppTheme
import com.belbetec.design.theme.LotoColor

@Composable
fun BalanceIndicator(
    modifier: Modifier = Modifier,
    text: String,
    color: Color = MaterialTheme.colorScheme.primary,
    style: TextStyle = BalanceDefault.textStyle(),
) {
    // contentColor is fixed to LotoColor.textDark whatever background color is passed. Zero
    // elevations and a null border keep the pill flat.
    Surface(
        modifier = modifier
            .wrapContentHeight(),
        shape = RoundedCornerShape(24.dp),
        color = color,
        contentColor = LotoColor.textDark,
        tonalElevation = 0.dp,
        shadowElevation = 0.dp,
        border = null,
    ) {
        // Top padding is 6dp and bottom padding is 3dp, so the content sits slightly below centre.
        Row(
            modifier = Modifier
                .padding(start = 12.dp, top = 6.dp, end = 12.dp, bottom = 3.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The currency is always Points here. The icon has no content description, so it is
            // skipped by accessibility services.
            MoneyRollingWithCurrencyLabel(
                horizontal = Arrangement.SpaceAround,
                vertical = Alignment.CenterVertically,
                money = text,
                currency = CurrencyViewCurrency.Points,
                moneyTextStyle = style,
                currencyContent = {
                Image(
                    painter = painterResource(id = R.drawable.ic_points_filled),
                    contentDescription = null,
                )
            })
        }
    }
}

@Composable
fun PreviewBalanceView() {
    MBAppTheme {
        // Only text is given, so the background comes from the theme's primary color and the style
        // from BalanceDefault.
        BalanceIndicator(text = "100.000.000")
    }
}
