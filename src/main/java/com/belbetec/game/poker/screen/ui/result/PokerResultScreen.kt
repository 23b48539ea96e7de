/*
 * Builds the poker results views with Jetpack Compose. PokerResultScreen adds up the prizes of
 * every game summary into one headline total, then lists the games lazily, one PokerGameCard each,
 * matched to a PokerCombination by winning combination. PokerGameCard draws the game's cards
 * through PokerCardView, plus its combination badge, wager and prize. PokerShowResults is a
 * separate layout that takes a PokerGameResult and passes its game count, wager, prize and
 * currency to a header, and its games to a content block. All state comes in as parameters, and
 * the only shared value read here is the accent colour from LocalPokerTheme.
 */
package com.belbetec.game.poker.screen.ui.result

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.belbetec.base.currency.CurrencyViewCurrency
import com.belbetec.base.util.isZero
import com.belbetec.base.util.orZero
import com.belbetec.base.util.toMoneyFormat
import com.belbetec.design.component.keyvaluepair.HorizontalKeyValuePair
import com.belbetec.design.component.playingcard.PlayingCardView
import com.belbetec.design.utils.nonScaledSp
import com.belbetec.game.poker.R
import com.belbetec.game.poker.screen.LocalPokerTheme
import com.belbetec.game.poker.screen.model.PokerCombination
import com.belbetec.game.poker.screen.model.PokerCombinationEnum
import com.belbetec.game.poker.screen.model.PokerGameResult
import com.belbetec.game.poker.screen.model.PokerGameSummary
import com.belbetec.game.poker.screen.model.PokerPlayingCard
import com.belbetec.game.poker.screen.model.getEmptyCardList
import com.belbetec.game.poker.screen.ui.PokerCombinationCompose

import java.math.BigDecimal

/**
 * Экран результатов игры в покер. В шапке показывается сумма выигрыша за все игры,
 * ниже список карточек сыгранных игр.
 *
 * @param pokerGameSummaries результаты игр.
 * @param pokerCombinations комбинации, по которым подбирается комбинация каждой игры.
 * @param onClick обработчик нажатия на кнопку в шапке экрана.
 */
@Composable
fun PokerResultScreen(
    pokerGameSummaries: List<PokerGameSummary>,
    pokerCombinations: List<PokerCombination>,
    onClick: () -> Unit = {},
) {
    // Adds up the prizes of all summaries, passing each prize through orZero first. For example,
    // prizes of 10 and 5.50 give a sum of 15.50, and an empty list leaves sum at its starting
    // zero.
    var sum = BigDecimal.valueOf(0)
    pokerGameSummaries.forEach { summary ->
        sum = sum.add(summary.prize.orZero())
    }
    // The outer column fills the screen and only the top two corners are rounded, so the sheet's
    // bottom edge stays square.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(
                color = Color(0xFF313138),
                shape = RoundedCornerShape(
                    topStart = 14.dp,
                    topEnd = 14.dp,
                ),
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Box(
            modifier = Modifier.fillMaxWidth(),
        ) {
            // A 48dp square close button pinned to the right end of the full-width Box; a tap only
            // forwards to the onClick parameter.
            TextButton(
                modifier = Modifier
                    .width(48.dp)
                    .height(48.dp)
                    .align(Alignment.CenterEnd),
                onClick = {
                    onClick()
                },
            ) {
                Icon(
                    modifier = Modifier.fillMaxSize(),
                    painter = painterResource(
                        com.belbetec.design.R.drawable.ic_close,
                    ),
                    tint = Color.White,
                    contentDescription = stringResource(
                        com.belbetec.design.R.string.close,
                    ),
                )
            }
        }

        // The first padding sits outside the accent background and leaves a 12dp gap below the
        // pill. The second padding sits inside it, so swapping the order would change which area
        // gets coloured.
        Column(
            modifier = Modifier
                .wrapContentSize(Alignment.Center)
                .padding(bottom = 12.dp)
                .background(
                    color = LocalPokerTheme.current.accent,
                    shape = RoundedCornerShape(14.dp),
                )
                .padding(
                    horizontal = 6.dp,
                    vertical = 12.dp,
                ),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // A zero total shows "-" instead of a formatted amount. With no games, or with every
            // prize at zero, the header reads "-".
            Text(
                text = if (sum.isZero()) {
                    "-"
                } else {
                    sum.toMoneyFormat()
                },
                style = TextStyle(
                    color = Color(0xFF1B1B1F),
                    fontSize = 28.nonScaledSp,
                    fontWeight = FontWeight(700),
                    fontFamily = FontFamily(
                        Font(com.belbetec.design.R.font.space_grotesk_regular),
                    ),
                    textAlign = TextAlign.Center,
                ),
            )
            Text(
                text = stringResource(com.belbetec.design.R.string.total_win).uppercase(),
                style = TextStyle(
                    color = Color(0xFF1B1B1F),
                    fontSize = 11.nonScaledSp,
                    fontWeight = FontWeight(800),
                    fontFamily = FontFamily(
                        Font(com.belbetec.design.R.font.space_grotesk_regular),
                    ),
                    textAlign = TextAlign.Center,
                ),
            )
        }

        // Only this list scrolls, and it composes cards lazily; the close button and total header
        // above it stay fixed.
        LazyColumn(
            modifier = Modifier
                .padding(
                    horizontal = 20.dp,
                ),
        ) {
            // The index feeds both the "n/total" label on each card and the check for the last
            // item.
            itemsIndexed(pokerGameSummaries) { index, summary ->
                Column(
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // Picks the combination whose combination field equals the game's
                    // winningCombination, or else the first entry. So pokerCombinations must not
                    // be empty whenever there is at least one summary, because first() throws
                    // NoSuchElementException on an empty list.
                    PokerGameCard(
                        pokerCombination = pokerCombinations.find { value ->
                            value.combination == summary.winningCombination
                        } ?: pokerCombinations.first(),
                        pokerGame = summary,
                        index = index,
                        totalGames = pokerGameSummaries.size,
                    )

                    // Only the last card is followed by the arrow and the "choose new game"
                    // prompt, and every earlier card gets a divider line. With 3 games, indexes 0
                    // and 1 get dividers and index 2 gets the prompt.
                    if (index == pokerGameSummaries.size - 1) {
                        Column(
                            modifier = Modifier.wrapContentHeight(),
                            horizontalAlignment = Alignment.CenterHorizontally,
                        ) {
                            Image(
                                painter = painterResource(
                                    com.belbetec.design.R.drawable.ic_shadow_arrow,
                                ),
                                modifier = Modifier.wrapContentHeight(),
                                contentDescription = null,
                            )

                            Text(
                                text = stringResource(
                                    id = com.belbetec.design.R.string.choose_new_game,
                                ),
                                style = TextStyle(
                                    fontSize = 14.nonScaledSp,
                                    color = Color(0xFFEAEAEF),
                                    fontWeight = FontWeight.W700,
                                    fontFamily = FontFamily(
                                        Font(com.belbetec.design.R.font.space_grotesk_regular),
                                    ),
                                    textAlign = TextAlign.Center,
                                ),
                            )
                        }
                    } else {
                        Image(
                            painter = painterResource(id = R.drawable.ic_line),
                            contentDescription = null,
                            modifier = Modifier.padding(
                                top = 8.dp,
                                bottom = 12.dp,
                            ),
                        )
                    }
                }
            }
        }
    }
}

/**
 * Draws one game as a dark card with four rows: the position label next to the dealt cards, the
 * combination badge, the wager and the prize. Index is zero-based, so index 0 with totalGames 3
 * shows "1/3".
 */
@Composable
fun PokerGameCard(
    pokerCombination: PokerCombination,
    pokerGame: PokerGameSummary,
    index: Int,
    totalGames: Int,
) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        shape = RoundedCornerShape(
            size = 16.dp,
        ),
        colors = CardDefaults.cardColors().copy(
            containerColor = Color(0xFF1B1B1F),
        ),
    ) {
        // Label and cards are pushed to opposite edges by SpaceBetween, and the right inset of
        // 30dp is wider than the left one of 20dp.
        HorizontalKeyValuePair(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = 20.dp,
                    end = 30.dp,
                    top = 16.dp,
                ),
            label = {
                Text(
                    text = "${index + 1}/$totalGames",
                    color = Color.White,
                )
            },
            value = {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                ) {
                    // Cards are drawn in cardList order, 4dp apart, and each one may carry a
                    // selection dot below it.
                    pokerGame.cardList.forEach { card ->
                        PokerCardView(card = card)
                    }
                }
            },
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        )

        // The theme is read once here, and its accent fills the combination badge so that it
        // matches the accent of the screen's total header.
        val pokerTheme = LocalPokerTheme.current

        // The badge is fixed at 26dp tall and inset 30dp on both sides, so long combination text
        // has to fit within that height.
        PokerCombinationCompose(
            combination = pokerCombination,
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = 30.dp,
                    end = 30.dp,
                    top = 16.dp,
                )
                .height(26.dp),
            paddingValues = PaddingValues(
                horizontal = 10.dp,
            ),
            color = pokerTheme.accent,
            cornerRadius = 6.dp,
            textStyle = TextStyle(
                color = Color(0xFF1B1B1F),
                fontSize = 16.nonScaledSp,
                fontWeight = FontWeight(700),
                fontFamily = FontFamily(
                    Font(com.belbetec.design.R.font.space_grotesk_regular),
                ),
            ),
        )

        // The wager goes through orZero before formatting, so the row always shows an amount
        // rather than staying blank.
        HorizontalKeyValuePair(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = 40.dp,
                    end = 40.dp,
                    top = 12.dp,
                ),
            label = {
                Text(
                    text = stringResource(
                        id = com.belbetec.design.R.string.bet,
                    ),
                    color = Color.White,
                )
            },
            value = {
                Text(
                    text = pokerGame.wager.orZero().toMoneyFormat(),
                    color = Color.White,
                )
            },
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        )

        // This last row alone has bottom padding, which sets the 20dp space between the prize line
        // and the card's lower edge.
        HorizontalKeyValuePair(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = 40.dp,
                    end = 40.dp,
                    top = 10.dp,
                    bottom = 20.dp,
                ),
            label = {
                Text(
                    text = stringResource(
                        id = com.belbetec.design.R.string.winning,
                    ),
                    color = Color.White,
                )
            },
            value = {
                Text(
                    text = pokerGame.prize.orZero().toMoneyFormat(),
                    color = Color.White,
                )
            },
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        )
    }
}

/**
 * Draws one card 28dp wide with the design system's poker card back, and a small accent dot below
 * it when the card is selected.
 */
@Composable
fun PokerCardView(
    card: PokerPlayingCard,
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.spacedBy(3.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Only card.playingCard goes to PlayingCardView, and the selection flag is handled by this
        // wrapper, not by the card view.
        PlayingCardView(
            card = card.playingCard,
            modifier = Modifier.width(28.dp),
            backResourceId = com.belbetec.design.R.drawable.poker_playing_card_back,
            cornerRadius = 5.dp
        )

        // When isSelected is false nothing is added below the card, so selected cards take up more
        // height than unselected ones in the same row.
        if (card.isSelected) {
            // A 12dp corner radius on a 6dp box is larger than half its side, so the shape draws
            // as a circle.
            Box(
                modifier = Modifier
                    .width(6.dp)
                    .height(6.dp)
                    .background(
                        color = LocalPokerTheme.current.accent,
                        shape = RoundedCornerShape(12.dp)
                    ),
            )
        }
    }
}

/**
 * Lays out one finished result as a header and then a content block, inside a column with 16dp
 * side margins that is only as tall as its content.
 */
@Composable
fun PokerShowResults(result: PokerGameResult) {
    val summaries = result.games

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(
                start = 16.dp,
                end = 16.dp,
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The header takes its totals straight from result.wager and result.prize, not from
        // summing the games. gamesCount is the size of the games list, so 5 games gives 5.
        PokerShowResultHeader(
            gamesCount = summaries.size,
            wager = result.wager,
            prize = result.prize,
            currency = result.currency,
        )

        Spacer(modifier = Modifier.height(16.dp))

        // The same currency goes to both header and content, so the amounts in both parts share
        // one currency.
        PokerShowResultContent(
            currency = result.currency,
            games = summaries,
        )

        // The trailing 24dp spacer leaves room under the content, after the 16dp gap between
        // header and content.
        Spacer(
            modifier = Modifier.height(24.dp),
        )
    }
}
