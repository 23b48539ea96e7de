/*
 * Draws a small currency marker: a centered box showing either the currency code as tiny text or a
 * tinted points icon, depending on the CurrencyViewCurrency variant. CurrencyViewCompose chooses
 * the branch and passes one color to both private sign composables. The preview functions render
 * each variant inside MBAppTheme, at the default size and at 20dp.
 */
package com.belbetec.playerapp.base.view.compose.currency

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.belbetec.base.currency.CurrencyViewCurrency
import com.belbetec.common.R
import com.belbetec.design.mb.theme.MBAppTheme

@Composable
fun CurrencyViewCompose(
    currency: CurrencyViewCurrency,
    modifier: Modifier = Modifier,
    color: Color = Color.Black
) {
    // size(16.dp) comes after the caller's modifier, so a size the caller set earlier wins,
    // because size respects incoming constraints. For example, Modifier.size(20.dp) gives a 20dp
    // box, not 16dp.
    Box(
        modifier = modifier.size(16.dp),
        contentAlignment = Alignment.Center
    ) {
        // The currency code is uppercased before display, so Currency("usd") shows "USD".
        when (currency) {
            is CurrencyViewCurrency.Currency -> CurrencySign(
                currency.currency.uppercase(),
                color
            )
            CurrencyViewCurrency.Points -> PointsSign(color)
        }
    }
}

@Composable
private fun PointsSign(color: Color) {
    // contentDescription is null, so accessibility services treat the icon as decorative. The tint
    // paints the drawable in the given color.
    Image(
        painter = painterResource(R.drawable.ic_points),
        contentDescription = null,
        colorFilter = ColorFilter.tint(color)
    )
}

@Composable
private fun BoxScope.CurrencySign(string: String, color: Color) {
    Text(
        text = string,
        modifier = Modifier
            .align(Alignment.Center)
            .wrapContentSize(Alignment.Center),
        style = TextStyle(
            fontFamily = FontFamily(
                Font(com.belbetec.design.R.font.space_grotesk_regular)
            ),
            fontWeight = FontWeight(500),
            fontSize = 7.sp,
            color = color
        )
    )
}

/**
 * Previews that pass no color use the default Color.Black. The ones that pass Modifier.size(20.dp)
 * show the caller's size overriding the 16dp default.
 */
@Preview
@Composable
fun PreviewViewPointsDark() {
    MBAppTheme {
        CurrencyViewCompose(CurrencyViewCurrency.Points)
    }
}

@Preview
@Composable
fun PreviewViewPointsDark2() {
    MBAppTheme {
        CurrencyViewCompose(
            CurrencyViewCurrency.Points,
            color = MaterialTheme.colorScheme.secondary,
            modifier = Modifier
                .size(20.dp)
        )
    }
}

@Preview
@Composable
fun PreviewViewCurrencyDark() {
    MBAppTheme {
        CurrencyViewCompose(
            currency = CurrencyViewCurrency.Currency("usd"),
            modifier = Modifier
        )
    }
}

@Preview
@Composable
fun PreviewViewCurrencyDark2() {
    MBAppTheme {
        CurrencyViewCompose(
            currency = CurrencyViewCurrency.Currency("usd"),
            modifier = Modifier
        )
    }
}

@Preview
@Composable
fun PreviewViewPointsLight() {
    MBAppTheme {
        CurrencyViewCompose(
            currency = CurrencyViewCurrency.Points,
            modifier = Modifier.size(20.dp)
        )
    }
}

@Preview
@Composable
fun PreviewViewCurrencyLight() {
    MBAppTheme {
        CurrencyViewCompose(
            currency = CurrencyViewCurrency.Currency("usd"),
            modifier = Modifier.size(20.dp)
        )
    }
}
