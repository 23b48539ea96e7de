/*
 * Renders a one-row summary of a bingo purchase as three equal tiles: card count, total wager and
 * total prize. Each tile stacks a highlighted value above an uppercased string-resource label, and
 * all three share the same background, corner radius and padding. The two BigDecimal totals are
 * nullable and go through toMoneyFormat only when present. The caller's currency reaches the prize
 * tile alone. The composable holds no state, so what it draws depends only on its four arguments.
 */
package com.belbetec.game.bingo.screen.ui.component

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
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.belbetec.base.currency.CurrencyViewCurrency
import com.belbetec.base.util.toMoneyFormat
import com.belbetec.design.R
import com.belbetec.design.component.moneylabel.MoneyWithCurrency
import com.belbetec.design.utils.nonScaledSp
import com.belbetec.game.bingo.R as BingoR

import java.math.BigDecimal

/**
 * cardCount is shown as its plain toString, so zero or negative values appear exactly as given,
 * with no formatting or check.
 */
@Composable
fun BingoDetailsHeader(
    cardCount: Int,
    totalWager: BigDecimal?,
    totalPrize: BigDecimal?,
    currency: CurrencyViewCurrency,
) {
    // Max intrinsic height plus fillMaxHeight in every column makes the row as tall as its tallest
    // tile and stretches the others to match, so a label that wraps keeps all three backgrounds
    // the same height. The 1f weights split the width left after the two 16dp gaps evenly: a 360dp
    // row gives each tile (360 - 32) / 3, about 109dp.
    Row(
        Modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Max),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Padding comes after background in the chain, so the rounded colored shape also covers
        // the 8dp vertical padding rather than sitting inside it.
        Column(
            modifier = Modifier
                .weight(1f)
                .fillMaxHeight()
                .background(color = Color(0XFF373C97), shape = RoundedCornerShape(8.dp))
                .padding(vertical = 8.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The size and line height use nonScaledSp, as in the two money values, so keep all
            // three figures on the same unit when changing one.
            Text(
                cardCount.toString(),
                style = TextStyle(
                    color = Color(0XFFFFBA2C),
                    fontSize = 16.nonScaledSp,
                    fontFamily = FontFamily(Font(R.font.satoshi_medium)),
                    letterSpacing = 0.15.sp,
                    lineHeight = 24.nonScaledSp,
                ),
            )

            // uppercase() without a locale argument uses the root locale, so the label is
            // upper-cased the same way whatever the device language.
            Text(
                stringResource(id = BingoR.string.cards).uppercase(),
                style = TextStyle(
                    color = Color(0XFFBFC2FF),
                    fontSize = 11.sp,
                    fontWeight = FontWeight(500),
                    fontFamily = FontFamily(Font(R.font.satoshi_regular)),
                    letterSpacing = 1.sp,
                    textAlign = TextAlign.Center,
                    lineHeight = 12.sp,
                )
            )
        }

        // A null totalWager skips toMoneyFormat and passes null straight to MoneyWithCurrency,
        // which decides how an absent amount is drawn.
        Column(
            modifier = Modifier
                .weight(1f)
                .fillMaxHeight()
                .background(color = Color(0XFF373C97), shape = RoundedCornerShape(8.dp))
                .padding(vertical = 8.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The wager is always shown in points, whatever the selected currency
            MoneyWithCurrency(
                vertical = Alignment.CenterVertically,
                money = totalWager?.toMoneyFormat(),
                currency = CurrencyViewCurrency.Points,
                moneyTextStyle = TextStyle(
                    color = Color(0XFFFFBA2C),
                    fontSize = 16.nonScaledSp,
                    fontFamily = FontFamily(Font(R.font.satoshi_medium)),
                    letterSpacing = 0.15.sp,
                    lineHeight = 24.nonScaledSp,
                ),
            )

            // This label sits under an amount fixed to points, so it describes a points figure
            // regardless of the currency argument.
            Text(
                stringResource(id = BingoR.string.bingo_total_wager).uppercase(),
                style = TextStyle(
                    color = Color(0XFFBFC2FF),
                    fontSize = 11.sp,
                    fontWeight = FontWeight(500),
                    fontFamily = FontFamily(Font(R.font.satoshi_regular)),
                    letterSpacing = 1.sp,
                    textAlign = TextAlign.Center,
                    lineHeight = 12.sp,
                ),
            )
        }

        // The currency argument is used only in this tile, so the prize follows the selected
        // currency while the wager does not.
        Column(
            modifier = Modifier
                .weight(1f)
                .fillMaxHeight()
                .background(color = Color(0XFF373C97), shape = RoundedCornerShape(8.dp))
                .padding(vertical = 8.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The empty lambda replaces whatever currencyContent defaults to, so nothing is drawn
            // after the prize amount.
            MoneyWithCurrency(
                vertical = Alignment.CenterVertically,
                money = totalPrize?.toMoneyFormat(),
                currency = currency,
                moneyTextStyle = TextStyle(
                    color = Color(0XFFFFBA2C),
                    fontSize = 16.nonScaledSp,
                    fontFamily = FontFamily(Font(R.font.satoshi_medium)),
                    letterSpacing = 0.15.sp,
                    lineHeight = 24.nonScaledSp,
                ),
                currencyContent = {},
            )

            // Same label style as the other two tiles; change all three together to keep the tiles
            // matched.
            Text(
                stringResource(id = BingoR.string.bingo_total_prize).uppercase(),
                style = TextStyle(
                    color = Color(0XFFBFC2FF),
                    fontSize = 11.sp,
                    fontWeight = FontWeight(500),
                    fontFamily = FontFamily(Font(R.font.satoshi_regular)),
                    letterSpacing = 1.sp,
                    textAlign = TextAlign.Center,
                    lineHeight = 12.sp,
                ),
            )
        }
    }
}

/**
 * Calls the header with fixed sample values: one card, a wager of 200 shown in points and a prize
 * of 1000 in a default-constructed Currency.
 */
@Composable
fun BingoDetailsHeaderPreview() {
    BingoDetailsHeader(
        cardCount = 1,
        totalWager = BigDecimal.valueOf(200),
        totalPrize = BigDecimal.valueOf(1000),
        currency = CurrencyViewCurrency.Currency(),
    )
}
