package com.belbetec.game.keno2.screen.ui.screens

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import com.belbetec.base.currency.CurrencyViewCurrency.Currency
import com.belbetec.design.component.badge.Badge
import com.belbetec.design.utils.nonScaledSp

/**
 * Smallest badge: 6 nonScaledSp text in a fixed dark colour, without extra font padding inside
 * the 2dp shape. It matches the my bets badge, so change both together to keep them alike.
 */
internal val topBetsCurrencyBadge: @Composable (Currency) -> Unit = { currency: Currency ->
    Badge(
        modifier = Modifier,
        color = Color.White,
        text = currency.currency,
        shape = RoundedCornerShape(2.dp),
        textStyle = TextStyle(
            color = Color(0xFF2C3137),
            fontSize = 6.nonScaledSp,
            fontFamily = FontFamily(Font(com.belbetec.design.R.font.satoshi_bold)),
            platformStyle = PlatformTextStyle(includeFontPadding = false)
        )
    )
}
