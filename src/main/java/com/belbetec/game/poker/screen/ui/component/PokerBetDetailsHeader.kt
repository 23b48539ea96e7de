/*
 * Lays out a one-row summary of poker bet details as three equal-width rounded cells: games
 * played, wager and prize. Each cell stacks a highlighted value above an uppercase caption. The
 * caller passes raw values, and the cells format them: the count becomes a string, the wager
 * becomes a money string and the prize gets a dash fallback. The one background colour is used for
 * all cell backgrounds and for the prize badge's text.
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

/**
 * Stateless. The only recomposition inputs are the parameters. The currency parameter affects only
 * the prize cell, and cellBackgroundColor is shared by all three cells and the badge text.
 */
@Composable
internal fun PokerBetDetailsHeader(
    gamesCount: Int,
    wager: BigDecimal?,
    prize: BigDecimal?,
    currency: CurrencyViewCurrency,
    cellBackgroundColor: Color = Color(0xFF252A30)
) {
    // IntrinsicSize.Max on the row, together with fillMaxHeight on each column, makes all three
    // cells as tall as the tallest one. If one caption wraps to two lines, the backgrounds still
    // line up. The 16dp side padding and 16dp gaps come out of the width first, and then
    // weight(1f) splits what is left evenly.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Max)
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // This column uses spacedBy(4dp) centred vertically, so count and caption sit 4dp apart in
        // the middle of the cell. The other two columns use plain Center with no gap.
        Column(
            modifier = Modifier
                .weight(1f)
                .fillMaxHeight()
                .background(
                    color = cellBackgroundColor,
                    shape = RoundedCornerShape(8.dp)
                )
                .padding(vertical = 8.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp, Alignment.CenterVertically),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The count is shown as a plain Int string with no grouping. For example, 1200 renders
            // as "1200".
            Text(
                text = gamesCount.toString(),
                style = TextStyle(
                    color = Color(0xFFFFBA2C),
                    fontSize = 16.nonScaledSp,
                    fontFamily = FontFamily(Font(R.font.satoshi_medium)),
                    letterSpacing = 0.15.sp,
                    lineHeight = 24.nonScaledSp
                )
            )

            // Kotlin's uppercase() is locale-invariant, so the caption is upper-cased the same way
            // whatever the device locale.
            Text(
                text = stringResource(R.string.stepper_badge_number_of_games).uppercase(),
                style = TextStyle(
                    color = Color(0xFFDEE3EA),
                    fontSize = 11.sp,
                    fontWeight = FontWeight(500),
                    fontFamily = FontFamily(Font(R.font.satoshi_regular)),
                    letterSpacing = 1.sp,
                    textAlign = TextAlign.Center,
                    lineHeight = 12.sp,
                )
            )
        }

        // The wager cell has the same shape and padding as the other two, so the heights and
        // backgrounds match.
        Column(
            modifier = Modifier
                .weight(1f)
                .fillMaxHeight()
                .background(
                    color = cellBackgroundColor,
                    shape = RoundedCornerShape(8.dp)
                )
                .padding(vertical = 8.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The wager is always labelled with CurrencyViewCurrency.Points, whatever currency is
            // passed in. A null wager reaches MoneyWithCurrency as null money, while the prize
            // cell substitutes a dash.
            MoneyWithCurrency(
                vertical = Alignment.CenterVertically,
                money = wager?.toMoneyFormat(),
                currency = CurrencyViewCurrency.Points,
                moneyTextStyle = TextStyle(
                    color = Color(0xFFFFBA2C),
                    fontSize = 16.nonScaledSp,
                    fontFamily = FontFamily(Font(R.font.satoshi_medium)),
                    letterSpacing = 0.15.sp,
                    lineHeight = 24.nonScaledSp
                ),
            )

            // The caption comes from the design module's string resources, upper-cased like the
            // other two captions.
            Text(
                text = stringResource(R.string.wager).uppercase(),
                style = TextStyle(
                    color = Color(0xFFDEE3EA),
                    fontSize = 11.sp,
                    fontWeight = FontWeight(500),
                    fontFamily = FontFamily(Font(R.font.satoshi_regular)),
                    letterSpacing = 1.sp,
                    textAlign = TextAlign.Center,
                    lineHeight = 12.sp,
                )
            )
        }

        // The prize cell is the only one that uses the caller's currency and a custom currency
        // slot.
        Column(
            modifier = Modifier
                .weight(1f)
                .fillMaxHeight()
                .background(
                    color = cellBackgroundColor,
                    shape = RoundedCornerShape(8.dp)
                )
                .padding(vertical = 8.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The prize falls back to "--" when it is null or when isNullOrZero reports zero. For
            // example, a prize of 0 shows "--", while a non-zero prize shows its toMoneyFormat
            // text. The currency is drawn as a small badge with light fill and text in
            // cellBackgroundColor, so the text matches the cell behind it. includeFontPadding =
            // false trims the extra font padding so the badge stays tight around its text.
            MoneyWithCurrency(
                vertical = Alignment.CenterVertically,
                money = prize?.takeIf { !it.isNullOrZero() }?.let { it.toMoneyFormat() } ?: "--",
                currency = currency,
                moneyTextStyle = TextStyle(
                    color = Color(0xFFFFBA2C),
                    fontSize = 16.nonScaledSp,
                    fontFamily = FontFamily(Font(R.font.satoshi_medium)),
                    letterSpacing = 0.15.sp,
                    lineHeight = 24.nonScaledSp
                ),
                currencyContent = {
                    Badge(
                        modifier = Modifier,
                        text = it.currency,
                        textStyle = TextStyle(
                            color = cellBackgroundColor,
                            fontSize = 6.nonScaledSp,
                            fontFamily = FontFamily(Font(R.font.satoshi_bold)),
                            platformStyle = PlatformTextStyle(includeFontPadding = false)
                        ),
                        color = Color(0xFFDEE3EA),
                        shape = RoundedCornerShape(2.dp)
                    )
                }
            )

            // This is the last caption. It has the same style as the other two, so the three
            // labels line up across the row.
            Text(
                text = stringResource(R.string.prize).uppercase(),
                style = TextStyle(
                    color = Color(0xFFDEE3EA),
                    fontSize = 11.sp,
                    fontWeight = FontWeight(500),
                    fontFamily = FontFamily(Font(R.font.satoshi_regular)),
                    letterSpacing = 1.sp,
                    textAlign = TextAlign.Center,
                    lineHeight = 12.sp,
                )
            )
        }
    }
}
