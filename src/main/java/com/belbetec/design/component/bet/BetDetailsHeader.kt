/*
 * Renders a full-width bet summary as two equal rounded tiles side by side. The left tile shows
 * the staked amount with an uppercase wager label, and the right tile shows a second amount with
 * an uppercase prize label. Each amount is formatted with toMoneyFormat and handed to
 * MoneyWithCurrencyLabel, which gets a null money value when the amount is null. The preview
 * function below feeds fixed sample values into the same composable.
 */
package com.belbetec.design.component.bet

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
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
import androidx.compose.ui.unit.dp
import com.belbetec.base.currency.CurrencyViewCurrency
import com.belbetec.base.util.toMoneyFormat
import com.belbetec.design.R
import com.belbetec.design.component.badge.Badge
import com.belbetec.design.component.moneylabel.MoneyWithCurrencyLabel
import com.belbetec.design.utils.nonScaledSp
import java.math.BigDecimal

/**
 * The caller supplies the colours: backgroundColor fills both tiles, valueColor styles both
 * amounts, and labelColor styles the wager label and the currency badge text.
 */
@Composable
fun BetDetailsHeader(
    amount: BigDecimal?,
    secondAmount: BigDecimal?,
    backgroundColor: Color,
    valueColor: Color,
    labelColor: Color,
    currency: CurrencyViewCurrency
) {
    // The 16dp horizontal padding and the 8dp gap leave the rest of the width split evenly between
    // the two weighted tiles. For example, on a 360dp-wide parent each tile gets (360 - 32 - 8) /
    // 2 = 160dp.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top
    ) {
        // The background is applied before the vertical padding, so the rounded fill covers the
        // padding and the 8dp of space sits inside the tile.
        Column(
            modifier = Modifier
                .weight(1f)
                .background(
                    backgroundColor,
                    RoundedCornerShape(8.dp)
                )
                .padding(vertical = 8.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The left tile always uses CurrencyViewCurrency.Points whatever the currency
            // parameter is. It passes no currencyContent, so the label's default currency
            // rendering applies.
            MoneyWithCurrencyLabel(
                currency = CurrencyViewCurrency.Points,
                money = amount?.toMoneyFormat(),
                vertical = Alignment.CenterVertically,
                moneyTextStyle = TextStyle(
                    color = valueColor,
                    fontSize = 16.nonScaledSp,
                    fontFamily = FontFamily(
                        Font(R.font.satoshi_medium)
                    ),
                    letterSpacing = 0.15.nonScaledSp,
                    lineHeight = 24.nonScaledSp
                )
            )
            // The resource text is uppercased at runtime, so the string resource itself can stay
            // in normal case.
            Text(
                text = stringResource(R.string.wager).uppercase(),
                style = TextStyle(
                    color = labelColor,
                    fontSize = 11.nonScaledSp,
                    fontWeight = FontWeight(500),
                    fontFamily = FontFamily(
                        Font(R.font.satoshi_regular)
                    ),
                    letterSpacing = 1.nonScaledSp,
                    textAlign = TextAlign.Center,
                    lineHeight = 12.nonScaledSp
                ),
            )
        }

        // This tile uses the same weight, background and padding as the left tile, so both tiles
        // keep an equal width and a matching look.
        Column(
            modifier = Modifier
                .weight(1f)
                .background(
                    backgroundColor,
                    RoundedCornerShape(8.dp)
                )
                .padding(vertical = 8.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Only this tile uses the caller's currency. It replaces the default currency
            // rendering with a small Badge coloured white, whose text is the currency value given
            // to the lambda and is styled with labelColor.
            MoneyWithCurrencyLabel(
                currency = currency,
                money = secondAmount?.toMoneyFormat(),
                vertical = Alignment.CenterVertically,
                currencyContent = {
                    Badge(
                        textStyle = TextStyle(
                            color = labelColor,
                            fontSize = 6.nonScaledSp,
                            fontFamily = FontFamily(
                                Font(R.font.satoshi_bold)
                            ),
                            platformStyle = PlatformTextStyle(includeFontPadding = false)
                        ),
                        text = it.currency,
                        color = Color.White,
                        shape = RoundedCornerShape(2.dp),
                        modifier = Modifier
                    )
                },
                moneyTextStyle = TextStyle(
                    color = valueColor,
                    fontSize = 16.nonScaledSp,
                    fontFamily = FontFamily(
                        Font(R.font.satoshi_medium)
                    ),
                    letterSpacing = 0.15.nonScaledSp,
                    lineHeight = 24.nonScaledSp
                )
            )
            // Unlike the wager label, this label has a fixed colour and does not follow
            // labelColor. With the preview values the two colours happen to match.
            Text(
                text = stringResource(R.string.prize).uppercase(),
                style = TextStyle(
                    color = Color(0xFFEBFFE7),
                    fontSize = 11.nonScaledSp,
                    fontWeight = FontWeight(500),
                    fontFamily = FontFamily(
                        Font(R.font.satoshi_regular)
                    ),
                    letterSpacing = 1.nonScaledSp,
                    textAlign = TextAlign.Center,
                    lineHeight = 12.nonScaledSp
                ),
            )
        }
    }
}

@Composable
fun BetDetailsHeaderPreview() {
    // Arguments are passed by position in parameter order: 100 for both amounts, a dark tile
    // background, white values, a light label colour and Points as the currency.
    BetDetailsHeader(
        BigDecimal(100),
        BigDecimal(100),
        Color(0xFF1F201F),
        Color.White,
        Color(0xFFEBFFE7),
        CurrencyViewCurrency.Points,
    )
}
