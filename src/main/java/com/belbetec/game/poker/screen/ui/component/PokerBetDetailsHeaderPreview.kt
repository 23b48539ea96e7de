/*
 * Previews the bet-details header for one game with a wager of 200 and a prize of 1000 in a
 * default money currency. The result-header preview uses the same figures.
 */
package com.belbetec.game.poker.screen.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.belbetec.base.currency.CurrencyViewCurrency
import com.belbetec.base.util.isNullOrZero
import com.belbetec.base.util.toMoneyFormat
import com.belbetec.design.R
import com.belbetec.design.component.badge.Badge
import com.belbetec.design.component.moneylabel.MoneyWithCurrency
import com.belbetec.design.utils.nonScaledSp

import java.math.BigDecimal

@Preview
@Composable
fun BetDetailsHeaderPreview() {
    // 1_000 is Kotlin's digit-separator form of 1000, and valueOf of a whole number gives scale
    // zero. The prize is five times the wager. CurrencyViewCurrency.Currency() is built with its
    // default arguments.
    PokerBetDetailsHeader(
        gamesCount = 1,
        wager = BigDecimal.valueOf(200),
        prize = BigDecimal.valueOf(1_000),
        currency = CurrencyViewCurrency.Currency()
    )
}
