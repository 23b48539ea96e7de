/*
 * Draws a result table for a list of poker games inside a dark rounded panel.
 * PokerShowResultContent lays out a four-label header and a divider, then calls
 * PokerShowResultContentItem once per game, passing that game's position and the list size. Each
 * item shows a position counter with the winning combination's name, then a row with the game's
 * card thumbnails, its multiplier, its wager in points and its prize in the caller's currency.
 * Each card thumbnail comes from ResultPokerCardView, which dims unselected cards and underlines
 * selected ones. The composables share no state; every value comes from the parameters or the
 * poker theme.
 */
package com.belbetec.game.poker.screen.ui.result

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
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
import com.belbetec.common.R
import com.belbetec.design.R as DsR
import com.belbetec.design.component.moneylabel.MoneyWithCurrencyLabel
import com.belbetec.design.component.playingcard.PlayingCard
import com.belbetec.design.component.playingcard.PlayingCardView
import com.belbetec.design.utils.nonScaledSp
import com.belbetec.game.poker.R as PokerR
import com.belbetec.game.poker.screen.LocalPokerTheme
import com.belbetec.game.poker.screen.model.PokerCombinationEnum
import com.belbetec.game.poker.screen.model.PokerGameItem
import com.belbetec.game.poker.screen.model.PokerPlayingCard

import java.math.BigDecimal

@Composable
fun PokerShowResultContent(
    currency: CurrencyViewCurrency,
    games: List<PokerGameItem>
) {
    // The top padding is 8dp rather than 16dp because the header row adds its own 8dp of vertical
    // padding, so the header text sits 16dp below the panel edge, matching the 16dp bottom
    // padding.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = Color(0xFF1B1B1F),
                shape = RoundedCornerShape(8.dp)
            )
            .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 16.dp)
    ) {
        // All four labels have weight 1f, so each takes a quarter of the row width. Only the first
        // label has no end alignment, so it reads from the left while the other three line up
        // against the right edge of their quarter.
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween,
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 8.dp)
        ) {
            Text(
                text = stringResource(id = R.string.bet_noun),
                style = TextStyle(
                    color = Color(0xFFFFFFFF),
                    fontSize = 14.nonScaledSp,
                    fontWeight = FontWeight(700),
                    fontFamily = FontFamily(Font(DsR.font.space_grotesk_regular)),
                    letterSpacing = 0.5.nonScaledSp,
                    lineHeight = 20.nonScaledSp
                ),
                modifier = Modifier.weight(1f)
            )
            // The text is a literal and does not come from a string resource, so it is the same in
            // every locale.
            Text(
                text = "X",
                style = TextStyle(
                    color = Color(0xFFFFFFFF),
                    fontSize = 14.nonScaledSp,
                    fontWeight = FontWeight(700),
                    fontFamily = FontFamily(Font(DsR.font.space_grotesk_regular)),
                    letterSpacing = 0.5.nonScaledSp,
                    textAlign = TextAlign.End,
                    lineHeight = 20.nonScaledSp
                ),
                modifier = Modifier.weight(1f)
            )
            Text(
                text = stringResource(id = PokerR.string.poker_wager),
                style = TextStyle(
                    color = Color(0xFFFFFFFF),
                    fontSize = 14.nonScaledSp,
                    fontWeight = FontWeight(700),
                    fontFamily = FontFamily(Font(DsR.font.space_grotesk_regular)),
                    letterSpacing = 0.5.nonScaledSp,
                    textAlign = TextAlign.End,
                    lineHeight = 20.nonScaledSp
                ),
                modifier = Modifier.weight(1f)
            )
            Text(
                text = stringResource(id = DsR.string.prize),
                style = TextStyle(
                    color = Color(0xFFFFFFFF),
                    fontSize = 14.nonScaledSp,
                    fontWeight = FontWeight(700),
                    fontFamily = FontFamily(Font(DsR.font.space_grotesk_regular)),
                    letterSpacing = 0.5.nonScaledSp,
                    textAlign = TextAlign.End,
                    lineHeight = 20.nonScaledSp
                ),
                modifier = Modifier.weight(1f)
            )
        }
        // A 1dp-style line separates the header from the game rows.
        HorizontalDivider(
            modifier = Modifier.fillMaxWidth(),
            color = Color(color = 0xFF3B3B3F)
        )
        // This gap comes only before the first game. Later rows are kept apart by the 16dp
        // vertical padding on each item's card row.
        Spacer(modifier = Modifier.height(height = 16.dp))
        // Each item gets its zero-based index and the list size, so the counter reads "1/3", "2/3"
        // and "3/3" for three games. With an empty list, only the header, the divider and this
        // spacer are drawn.
        games.forEachIndexed { index, game ->
            PokerShowResultContentItem(
                game = game,
                index = index,
                games.size,
                currency = currency
            )
        }
    }
}

@Composable
fun PokerShowResultContentItem(
    game: PokerGameItem,
    index: Int,
    total: Int,
    currency: CurrencyViewCurrency
) {
    // The enum constant's name is passed as the matcher. The lookup returns a resource id, and
    // stringResource resolves it to localized text for the counter line.
    val winCombination = stringResource(
        id = PokerCombinationEnum.getCombinationNameRes(matcher = game.winningCombination.name)
    )
    Column(
        modifier = Modifier.fillMaxWidth()
    ) {
        // The counter is built from three spans with falling sizes: the one-based position at 16sp
        // in the highlight colour, then "/total" at 12sp, then a space and the combination name at
        // 8sp. The outer TextStyle supplies the font family for every span.
        Text(
            buildAnnotatedString {
                withStyle(
                    style = SpanStyle(
                        color = Color(color = 0xFFFFBA2C),
                        fontSize = 16.nonScaledSp,
                        fontWeight = FontWeight(500),
                        letterSpacing = 0.15.nonScaledSp
                    )
                ) {
                    // The index is zero-based, so 1 is added. Index 0 shows as 1.
                    append((index + 1).toString())
                }
                withStyle(
                    style = SpanStyle(
                        color = Color(color = 0xFFFFFFFF),
                        fontSize = 12.nonScaledSp,
                        fontWeight = FontWeight(700),
                        letterSpacing = 0.5.nonScaledSp
                    )
                ) {
                    append("/$total")
                }
                withStyle(
                    style = SpanStyle(
                        color = Color(color = 0xFFFFFFFF),
                        fontSize = 8.nonScaledSp,
                        fontWeight = FontWeight(500),
                        letterSpacing = 0.2.nonScaledSp
                    )
                ) {
                    append(" $winCombination")
                }
            }, style = TextStyle(
                fontWeight = FontWeight(500),
                fontFamily = FontFamily(Font(DsR.font.space_grotesk_regular))
            )
        )

        // The card group has no weight, so it is measured first. The multiplier, wager and prize
        // then split the remaining width equally, which means their columns need not line up
        // exactly with the header quarters.
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween,
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 16.dp)
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(4.dp),
            ) {
                // Every card in the game is drawn, selected or not. ResultPokerCardView sets the
                // dimming and the underline from each card's own flag.
                game.cardList.forEach {
                    ResultPokerCardView(card = it)
                }
            }
            // A zero or missing multiplier is shown as a dash
            val multiplier = if (game.multiplier?.compareTo(BigDecimal.ZERO) == 0) {
                "--"
            } else {
                // Reached for null and for every nonzero value. compareTo ignores scale, so a
                // zero such as 0.00 is caught above. The dash for null comes from orElse.
                game.multiplier?.toMoneyFormat().orElse("--")
            }
            // The multiplier text is aligned to the end of its weighted slot, so it lines up under
            // the header's right-aligned labels.
            Text(
                text = multiplier,
                style = TextStyle(
                    color = Color(color = 0xFFFFFFFF),
                    fontSize = 14.nonScaledSp,
                    fontWeight = FontWeight(400),
                    fontFamily = FontFamily(Font(DsR.font.space_grotesk_regular)),
                    letterSpacing = 0.25.nonScaledSp,
                    lineHeight = 20.nonScaledSp
                ),
                textAlign = TextAlign.End,
                modifier = Modifier.weight(1f)
            )
            // The wager is always labelled with Points, whatever currency the caller passed. A
            // null wager passes a null money value to the label.
            MoneyWithCurrencyLabel(
                modifier = Modifier.weight(1f),
                horizontal = Arrangement.End,
                vertical = Alignment.CenterVertically,
                money = game.wager?.toMoneyFormat(),
                currency = CurrencyViewCurrency.Points,
                moneyTextStyle = TextStyle(
                    color = Color(color = 0xFFFFFFFF),
                    fontSize = 14.nonScaledSp,
                    fontWeight = FontWeight(400),
                    fontFamily = FontFamily(Font(DsR.font.space_grotesk_regular)),
                    letterSpacing = 0.25.nonScaledSp,
                    lineHeight = 20.nonScaledSp
                )
            )
            // Only the prize uses the caller's currency and a light green text colour. The
            // nullable formatter is used here, unlike the wager. The trailing empty lambda is
            // passed by position to the label's next parameter.
            MoneyWithCurrencyLabel(
                modifier = Modifier.weight(1f),
                horizontal = Arrangement.End,
                vertical = Alignment.CenterVertically,
                money = game.prize?.toMoneyFormatNullable(),
                currency = currency,
                moneyTextStyle = TextStyle(
                    color = Color(color = 0xFFC2FFD2),
                    fontSize = 14.nonScaledSp,
                    fontWeight = FontWeight(400),
                    fontFamily = FontFamily(Font(DsR.font.space_grotesk_regular)),
                    letterSpacing = 0.25.nonScaledSp,
                    lineHeight = 20.nonScaledSp
                ),
                {}
            )
        }
    }
}

/**
 * Draws one small card with a short bar under it. The optional color sets the bar's colour, and
 * callers in this file never pass one.
 */
@Composable
fun ResultPokerCardView(
    card: PokerPlayingCard,
    color: Color? = null
) {
    // Unselected cards are drawn at half opacity so the selected cards stand out.
    val cardAlpha = if (card.isSelected) {
        1f
    } else {
        0.5f
    }
    Column(
        verticalArrangement = Arrangement.spacedBy(space = 4.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier
    ) {
        // The card has a fixed 20dp width and no animation, so it stays a static thumbnail inside
        // the result row.
        PlayingCardView(
            card = card.playingCard,
            modifier = Modifier
                .width(20.dp)
                .alpha(alpha = cardAlpha),
            backResourceId = DsR.drawable.poker_playing_card_back,
            isAnimation = false,
            cornerRadius = 4.dp,
            aspectRatio = 0.62f,
        )
        // The 10dp by 2dp bar is laid out for every card, and only its colour changes. Cards
        // without a visible bar therefore keep the same height, and all thumbnails in a row stay
        // level.
        Box(
            modifier = Modifier
                .width(10.dp)
                .height(2.dp)
                .background(
                    color = if (card.isSelected) {
                        // With no colour given, the bar uses the accent colour from the current
                        // poker theme.
                        color.orElse(LocalPokerTheme.current.accent)
                    } else {
                        // A transparent fill keeps the bar's space in the layout but shows nothing
                        // under unselected cards.
                        Color.Transparent
                    },
                    shape = RoundedCornerShape(12.dp)
                ),
        )
    }
}
