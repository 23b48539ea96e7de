/*
 * Previews the result-screen header for one game with a wager of 200 and a prize of 1000 in a
 * default money currency. These match the bet-details header preview's figures, so the two headers
 * can be compared on the same data.
 */
package com.belbetec.game.poker.screen.ui.result

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.belbetec.base.currency.CurrencyViewCurrency
import com.belbetec.base.util.orZero
import com.belbetec.base.util.toMoneyFormat
import com.belbetec.design.R
import com.belbetec.design.component.moneylabel.MoneyWithCurrencyLabel
import com.belbetec.design.utils.nonScaledSp

import java.math.BigDecimal

@Preview
@Composable
fun ResultHeaderPreview() {
    // valueOf of whole numbers gives scale zero, so any decimals on screen come from money
    // formatting rather than from the values. CurrencyViewCurrency.Currency() uses its default
    // arguments.
    PokerShowResultHeader(
        gamesCount = 1,
        wager = BigDecimal.valueOf(200),
        prize = BigDecimal.valueOf(1000),
        currency = CurrencyViewCurrency.Currency()
    )
}
