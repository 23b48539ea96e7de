/*
 * Renders a dark rounded summary card with a "Total" title over a row of three equal-width tiles
 * showing a game count, a wager and a prize. Data flows one way: the caller's values are formatted
 * with toMoneyFormat and handed to MoneyWithCurrencyLabel. No state is held or remembered, so
 * every recomposition rebuilds the card from its parameters alone. The prize tile also passes a
 * small drawn upward triangle into the label's currencyExtra slot.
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

/**
 * Only the prize tile uses the currency parameter; the wager tile always shows
 * CurrencyViewCurrency.Points. A null wager and a null prize are handled differently: wager stays
 * null through the safe call, while prize falls back to zero.
 */
@Composable
fun PokerShowResultHeader(
    gamesCount: Int,
    wager: BigDecimal?,
    prize: BigDecimal?,
    currency: CurrencyViewCurrency
) {
    // The background comes before the padding, so the 16dp padding lies inside the rounded dark
    // area; swapping the two would place the padding outside the card's colour.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(Color(0xFF1B1B1F), RoundedCornerShape(16.dp))
            .padding(16.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The title is a literal string, while the tile captions below come from string resources.
        Text(
            text = "Total",
            style = TextStyle(
                color = Color.White,
                fontSize = 22.nonScaledSp,
                fontWeight = FontWeight(500),
                fontFamily = FontFamily(Font(R.font.space_grotesk_regular)),
                textAlign = TextAlign.Center,
                lineHeight = 28.nonScaledSp
            ),
        )
        // Fixed 12dp gap between the title and the tile row.
        Spacer(modifier = Modifier.height(12.dp))
        // Every child tile has weight(1f) and the two 16dp spacers take fixed space, so
        // SpaceBetween leaves no free space to distribute. Each tile gets (rowWidth - 32dp) / 3;
        // for example, a 328dp row gives 96dp per tile.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top,
        ) {
            // Weight comes before background, so the rounded fill spans the tile's full weighted
            // width. Padding is vertical only, and content is centred horizontally by the column's
            // alignment.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .background(Color(0xFF262529), RoundedCornerShape(8.dp))
                    .padding(vertical = 4.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The count is written through a string template with no formatting, so zero or
                // negative values appear exactly as passed.
                Text(
                    text = "${gamesCount}",
                    style = TextStyle(
                        color = Color(0xFFF2F0EF),
                        fontSize = 14.nonScaledSp,
                        fontWeight = FontWeight(700),
                        fontFamily = FontFamily(Font(R.font.space_grotesk_regular)),
                        letterSpacing = 0.2.nonScaledSp,
                        lineHeight = 16.nonScaledSp
                    ),
                )
                // This caption resolves from the design module's R, which is the R imported at the
                // top of the file.
                Text(
                    text = stringResource(R.string.stepper_badge_number_of_games),
                    style = TextStyle(
                        color = Color(0xFFDBDAD9),
                        fontSize = 8.nonScaledSp,
                        fontWeight = FontWeight(500),
                        fontFamily = FontFamily(Font(R.font.space_grotesk_regular)),
                        letterSpacing = 0.2.nonScaledSp,
                        textAlign = TextAlign.Center,
                        lineHeight = 10.nonScaledSp
                    ),
                )
            }
            // Fixed gap between the first and second tiles; it counts toward the 32dp subtracted
            // before the weights split the row.
            Spacer(modifier = Modifier.width(16.dp))
            Column(
                modifier = Modifier
                    .weight(1f)
                    .background(Color(0xFF262529), RoundedCornerShape(8.dp))
                    .padding(vertical = 4.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // wager?.toMoneyFormat() yields null when wager is null, so what appears for a
                // missing wager is decided by MoneyWithCurrencyLabel. This differs from the prize
                // tile, which always formats a number.
                MoneyWithCurrencyLabel(
                    money = wager?.toMoneyFormat(),
                    moneyTextStyle = TextStyle(
                        color = Color(0xFFF2F0EF),
                        fontSize = 14.nonScaledSp,
                        fontWeight = FontWeight(700),
                        fontFamily = FontFamily(Font(R.font.space_grotesk_regular)),
                        letterSpacing = 0.2.nonScaledSp,
                        lineHeight = 16.nonScaledSp
                    ),
                    vertical = Alignment.CenterVertically,
                    currency = CurrencyViewCurrency.Points
                )
                // This caption belongs to the poker module, so its R is fully qualified; the plain
                // R in this file refers to the design module.
                Text(
                    text = stringResource(id = com.belbetec.game.poker.R.string.poker_wager),
                    style = TextStyle(
                        color = Color(0xFFDBDAD9),
                        fontSize = 8.nonScaledSp,
                        fontWeight = FontWeight(500),
                        fontFamily = FontFamily(Font(R.font.space_grotesk_regular)),
                        letterSpacing = 0.2.nonScaledSp,
                        textAlign = TextAlign.Center,
                        lineHeight = 10.nonScaledSp
                    ),
                )
            }
            // Second fixed gap, matching the first so that all three tiles stay equal.
            Spacer(modifier = Modifier.width(16.dp))
            Column(
                modifier = Modifier
                    .weight(1f)
                    .background(Color(0xFF262529), RoundedCornerShape(8.dp))
                    .padding(vertical = 4.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // orZero turns a null prize into zero before formatting, so this tile always
                // receives a formatted amount.
                MoneyWithCurrencyLabel(
                    money = prize.orZero().toMoneyFormat(),
                    moneyTextStyle = TextStyle(
                        color = Color(0xFFF2F0EF),
                        fontSize = 14.nonScaledSp,
                        fontWeight = FontWeight(700),
                        fontFamily = FontFamily(Font(R.font.space_grotesk_regular)),
                        letterSpacing = 0.2.nonScaledSp,
                        lineHeight = 16.nonScaledSp
                    ),
                    vertical = Alignment.CenterVertically,
                    currencyExtra = {
                        Row(
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // This spacer has no width, so it adds only a 9dp minimum height to
                            // the row, which matches the triangle's height.
                            Spacer(
                                modifier = Modifier
                                    .height(9.dp)
                            )
                            // The canvas is 9dp square, but inside onDraw the size is in pixels.
                            // At density 2 the drawing area is 18×18 px.
                            Canvas(
                                modifier = Modifier
                                    .size(
                                        9.dp,
                                        9.dp
                                    ),
                                onDraw = {
                                    val path = Path().apply {
                                        // this@Canvas reaches the DrawScope of onDraw, because
                                        // inside Path().apply the receiver is the Path. The apex
                                        // sits at the top centre; with 18 px it is (9, 0).
                                        moveTo(
                                            x = this@Canvas.size.width / 2,
                                            y = 0f
                                        )
                                        // The second vertex is the bottom-left corner, (0, 18) in
                                        // the 18 px example.
                                        lineTo(
                                            x = 0f,
                                            y = this@Canvas.size.height
                                        )
                                        // The third vertex is the bottom-right corner, (18, 18) in
                                        // the 18 px example, giving an upward-pointing triangle.
                                        lineTo(
                                            x = this@Canvas.size.width,
                                            y = this@Canvas.size.height
                                        )
                                        // close adds the final edge back to the apex, so
                                        // drawPath's default fill style paints a solid triangle.
                                        close()
                                    }

                                    drawPath(
                                        path = path,
                                        color = Color(0xFFF2F0EF)
                                    )
                                }
                            )
                            // Leaves a 1.5dp gap after the triangle, separating it from whatever
                            // the label places next in its layout.
                            Spacer(modifier = Modifier.width(1.5.dp))
                        }
                    },
                    currency = currency
                )
                // The prize caption uses the design module's R, like the games caption, not the
                // poker module's resources.
                Text(
                    text = stringResource(id = R.string.prize),
                    style = TextStyle(
                        color = Color(0xFFDBDAD9),
                        fontSize = 8.nonScaledSp,
                        fontWeight = FontWeight(500),
                        fontFamily = FontFamily(Font(R.font.space_grotesk_regular)),
                        letterSpacing = 0.2.nonScaledSp,
                        textAlign = TextAlign.Center,
                        lineHeight = 10.nonScaledSp
                    ),
                )
            }
        }
    }
}
