/*
 * Renders one entry of a poker bet details list as a dark rounded card with two rows: a header row
 * with the game's position and column labels, then a value row with that game's cards,
 * combination, wager, multiplier and prize. Everything shown comes from one PokerGameItem, except
 * the position, colors and prize currency, which the caller passes in. Both rows use the same
 * column plan so each label sits above its value: a left column at least 116dp wide, then three
 * columns of weight 1 each, all separated by 16dp.
 */
package com.belbetec.game.poker.screen.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.belbetec.base.currency.CurrencyViewCurrency
import com.belbetec.base.util.orElse
import com.belbetec.base.util.toMoneyFormat
import com.belbetec.base.util.toMoneyFormatNullable
import com.belbetec.design.R
import com.belbetec.design.component.moneylabel.MoneyWithCurrencyLabel
import com.belbetec.design.component.playingcard.PlayingCard
import com.belbetec.design.theme.LotoTypography
import com.belbetec.design.utils.Border
import com.belbetec.design.utils.border
import com.belbetec.design.utils.nonScaledSp
import com.belbetec.game.poker.screen.model.PokerCombinationEnum
import com.belbetec.game.poker.screen.model.PokerGameItem
import com.belbetec.game.poker.screen.model.PokerPlayingCard
import com.belbetec.game.poker.screen.ui.result.ResultPokerCardView

import java.math.BigDecimal

/**
 * The index is zero-based and total is the entry count, so the header shows index + 1 over total.
 * The valueColor is used for the wager and multiplier amounts, and labelColor is used for the
 * header labels.
 */
@Composable
fun PokerBetDetailsGameItem(
    modifier: Modifier = Modifier,
    game: PokerGameItem,
    index: Int,
    total: Int,
    valueColor: Color,
    labelColor: Color,
    currency: CurrencyViewCurrency,
) {
    // The combination's enum name picks the string resource through PokerCombinationEnum, and the
    // text is then uppercased. It is read once per composition and shown under the cards at 203.
    val combination = stringResource(PokerCombinationEnum.getCombinationNameRes(game.winningCombination.name))
        .uppercase()

    // The modifier order matters here: the background is drawn first, then the 8dp padding is
    // applied inside it, so the content sits inset within the rounded fill.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(
                color = Color(0xFF1B1B1F),
                shape = RoundedCornerShape(8.dp),
            )
            .padding(8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // This builds one styled string from two spans. For index 2 and total 5, the result reads
        // "3/5", with "3" in 16sp gold and "/5" in 12sp white bold.
        val gameNumberText = buildAnnotatedString {
            withStyle(
                style = SpanStyle(
                    color = Color(0xFFFFBA2C),
                    fontSize = 16.nonScaledSp,
                    fontWeight = FontWeight(weight = 500),
                    letterSpacing = 0.15.nonScaledSp,
                )
            ) {
                // The index is zero-based, so it is shifted by one for display.
                append("${index + 1}")
            }
            withStyle(
                style = SpanStyle(
                    color = Color(0xFFFFFFFF),
                    fontSize = 12.nonScaledSp,
                    fontWeight = FontWeight(weight = 700),
                    letterSpacing = 0.5.nonScaledSp,
                )
            ) {
                // The slash is placed inside the second span so that it takes the smaller white
                // style, not the gold one.
                append("/$total")
            }
        }

        // Only the header row carries the 1dp bottom border, which separates the labels from the
        // values below. Its spacing and weights mirror the value row at 177.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .border(bottom = Border(1.dp, Color(0xFF353A40)))
                .padding(vertical = 4.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // The 116dp minimum width matches the card column at 184, so the wager, multiplier and
            // prize columns start at the same x position in both rows.
            Text(
                text = gameNumberText,
                modifier = Modifier
                    .defaultMinSize(minWidth = 116.dp),
                style = TextStyle(
                    fontFamily = FontFamily(Font(R.font.satoshi_regular)),
                    fontWeight = FontWeight(500),
                )
            )

            // The wager label and coin icon are end-aligned within their equal share of the width,
            // so they line up with the right-aligned wager amount at 216.
            Row(
                modifier = Modifier.weight(1F),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(R.string.wager),
                    color = labelColor,
                    style = LotoTypography.betHeaderTextStyle
                )

                Spacer(modifier = Modifier.width(4.dp))

                Icon(
                    painterResource(R.drawable.ic_coins),
                    contentDescription = null,
                    tint = labelColor
                )
            }

            // The "X" label heads the multiplier column, and its TextAlign.End lines it up with
            // the multiplier value at 232.
            Text(
                modifier = Modifier.weight(1F),
                text = "X",
                style = TextStyle(
                    color = labelColor,
                    fontSize = 14.nonScaledSp,
                    lineHeight = 20.nonScaledSp,
                    fontFamily = FontFamily(Font(R.font.satoshi_regular)),
                    fontWeight = FontWeight(700),
                    letterSpacing = 0.5.nonScaledSp,
                    textAlign = TextAlign.End
                ),
            )

            // The prize label gets a 16dp gold cup icon, while the wager icon keeps its default
            // size and takes the label color.
            Row(
                modifier = Modifier.weight(1F),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(R.string.prize),
                    color = labelColor,
                    style = LotoTypography.betHeaderTextStyle
                )

                Spacer(modifier = Modifier.width(4.dp))

                Icon(
                    painterResource(R.drawable.ic_winning_cup),
                    modifier = Modifier.size(16.dp),
                    contentDescription = null,
                    tint = Color(0xFFFFBA2C)
                )
            }
        }

        // This adds an 8dp gap between the bordered header and the value row.
        Spacer(modifier = Modifier.height(8.dp))

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 4.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // The offset shifts the card group 5dp down when drawn, but it does not change the
            // measured size, so row height and alignment of the other columns are unaffected.
            Column(
                modifier = Modifier
                    .defaultMinSize(minWidth = 116.dp)
                    .offset(y = (5).dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                ) {
                    // One ResultPokerCardView is drawn per card, in list order, each spaced 4dp
                    // apart. An empty cardList leaves only the combination text in this column.
                    game.cardList.forEach { card ->
                        ResultPokerCardView(
                            card = card,
                            color = Color(0xFFFFBA2C)
                        )
                    }
                }
                // The small gap and the 8sp text keep the combination name tight under the cards.
                Spacer(modifier = Modifier.height(2.dp))
                Text(
                    text = combination,
                    style = TextStyle(
                        color = Color(0xFFFFBA2C),
                        fontSize = 8.nonScaledSp,
                        lineHeight = 10.nonScaledSp,
                        fontFamily = FontFamily(Font(R.font.satoshi_regular)),
                        fontWeight = FontWeight(500),
                        letterSpacing = 0.2.nonScaledSp,
                    ),
                )
            }

            // The wager is always labelled with the Points currency, whatever currency the caller
            // passes in. When game.wager is null, the safe call passes null as the money value.
            MoneyWithCurrencyLabel(
                modifier = Modifier.weight(1F),
                horizontal = Arrangement.End,
                vertical = Alignment.CenterVertically,
                money = game.wager?.toMoneyFormat(),
                currency = CurrencyViewCurrency.Points,
                moneyTextStyle = TextStyle(
                    color = valueColor,
                    fontSize = 14.nonScaledSp,
                    lineHeight = 20.nonScaledSp,
                    fontFamily = FontFamily(Font(R.font.satoshi_regular)),
                    fontWeight = FontWeight(400),
                    letterSpacing = 0.25.nonScaledSp,
                ),
            )

            // The multiplier is formatted as a money-style number. A null multiplier makes the
            // safe call yield null, and that null is handed to orElse together with the "--"
            // fallback.
            Text(
                modifier = Modifier.weight(1F),
                text = game.multiplier?.toMoneyFormatNullable().orElse("--"),
                textAlign = TextAlign.End,
                style = TextStyle(
                    color = valueColor,
                    fontSize = 14.nonScaledSp,
                    lineHeight = 20.nonScaledSp,
                    fontFamily = FontFamily(Font(R.font.satoshi_regular)),
                    fontWeight = FontWeight(400),
                    letterSpacing = 0.25.nonScaledSp,
                ),
            )

            // The prize uses the caller's currency, unlike the wager, and is formatted with a "+"
            // prefix in green. A null prize passes null as the money value, just as a null wager
            // does.
            MoneyWithCurrencyLabel(
                modifier = Modifier.weight(1F),
                horizontal = Arrangement.End,
                vertical = Alignment.CenterVertically,
                money = game.prize?.toMoneyFormatNullable(prefix = "+"),
                currency = currency,
                moneyTextStyle = TextStyle(
                    color = Color(0xFF4AD587),
                    fontSize = 14.nonScaledSp,
                    lineHeight = 20.nonScaledSp,
                    fontFamily = FontFamily(Font(R.font.satoshi_regular)),
                    fontWeight = FontWeight(400),
                    letterSpacing = 0.25.nonScaledSp,
                ),
            )
        }
    }
}
