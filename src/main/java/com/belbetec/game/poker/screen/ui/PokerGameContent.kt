/*
 * Draws the poker results screen: a combination table at the top, a prize or retry message in the
 * middle, and a row of five overlapping cards near the bottom, all over a vertical gradient.
 * PokerGameContent reads the screen state once and passes the result's winning combination, card
 * list, and prize to the child composables. Each animation delay comes from PokerAnimationTimings,
 * so the highlights, card flips and message fade play in a timed sequence. Card sizes come from
 * the available width, and the combination layout comes from the screen configuration.
 */
package com.belbetec.game.poker.screen.ui

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.belbetec.base.util.isZero
import com.belbetec.base.util.orZero
import com.belbetec.base.util.toMoneyFormat
import com.belbetec.common.util.splitAt
import com.belbetec.design.component.moneylabel.MoneyWithCurrencyLabel
import com.belbetec.design.component.playingcard.PlayingCard
import com.belbetec.design.component.playingcard.PlayingCardView
import com.belbetec.design.mb.theme.MBAppTheme
import com.belbetec.design.utils.nonScaledSp
import com.belbetec.game.poker.screen.LocalPokerTheme
import com.belbetec.game.poker.screen.model.CardCombinationUIParameters
import com.belbetec.game.poker.screen.model.CardListUIParameters
import com.belbetec.game.poker.screen.model.PokerAnimationTimings
import com.belbetec.game.poker.screen.model.PokerCombination
import com.belbetec.game.poker.screen.model.PokerCombinationEnum
import com.belbetec.game.poker.screen.model.PokerPlayingCard
import com.belbetec.game.poker.screen.model.PokerScreenState
import com.belbetec.game.poker.screen.model.PokerTurboMode
import com.belbetec.game.poker.screen.model.orEmptyCards

@Suppress("LongMethod")
@Composable
internal fun PokerGameContent(
    pokerCombinations: List<PokerCombination>,
    screenState: PokerScreenState,
    timings: PokerAnimationTimings,
    turboMode: PokerTurboMode
) {
    // The layout is picked from the device screen size on every recomposition, so it changes on
    // rotation or resize.
    val cardCombinationUIParameters = calculateCardCombinationParameters()
    // Any state other than ShowingResult gives a null result, so no combination is highlighted and
    // the card row gets no result cards.
    val showingResultState = screenState as? PokerScreenState.ShowingResult
    val result = showingResultState?.result

    // The top 30% of the gradient is solid dark, then it blends into the lighter gray at the
    // bottom.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(
                Brush.verticalGradient(
                    0.0f to Color(0xFF1B1B1F),
                    0.3f to Color(0xFF1B1B1F),
                    1.0f to Color(0xFF5A5A69)
                )
            ),
        contentAlignment = Alignment.Center
    ) {
        // A null winning combination highlights no row in the table.
        PokerCombinations(
            modifier = Modifier
                .padding(top = 10.dp)
                .align(Alignment.TopCenter),
            pokerCombinations = pokerCombinations,
            winningCombination = result?.winningCombination,
            parameters = cardCombinationUIParameters,
            highlightDelayMillis = timings.combinationHighlightDelay
        )

        EndGameMessage(
            modifier = Modifier,
            screenState = screenState,
            delayMillis = timings.endingMessageDelay,
            turboMode = turboMode
        )

        // orEmptyCards(5) also runs when result is null, so the card row is built the same way
        // before and after a result arrives.
        CardList(
            cards = result?.cardList.orEmptyCards(5),
            modifier = Modifier
                .padding(bottom = 64.dp)
                .align(Alignment.BottomCenter),
            flipDurationMillis = timings.cardFlipDuration,
            cardHighlightDelayMillis = timings.cardHighlightDelay,
            flipDelayMillis = timings.cardFlipDelay
        )
    }
}

/**
 * Shows the round's outcome in a 70 dp strip: either the prize with its currency, or a retry text.
 */
@Composable
fun EndGameMessage(
    modifier: Modifier = Modifier,
    screenState: PokerScreenState,
    delayMillis: Int,
    turboMode: PokerTurboMode
) {
    val showingResult = screenState as? PokerScreenState.ShowingResult
    val result = showingResult?.result
    // A null result counts as false, so the message shows only once a result exists and
    // hasNoEmptyCards() returns true.
    val showResult = result?.hasNoEmptyCards() == true
    // A missing prize becomes zero, so it is treated as a losing round.
    val prize = result?.prize.orZero()
    val currency = result?.currency
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(70.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // The message fades in over 100 ms after delayMillis, so it can wait for the card flips.
        // It disappears at once because the exit duration is 0.
        androidx.compose.animation.AnimatedVisibility(
            visible = showResult,
            enter = fadeIn(animationSpec = tween(durationMillis = 100, delayMillis = delayMillis)),
            exit = fadeOut(animationSpec = tween(durationMillis = 0))
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(70.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // A zero prize shows the retry text only in Normal turbo mode. In any other mode
                // the strip stays empty.
                if (prize.isZero()) {
                    if (turboMode == PokerTurboMode.Normal) {
                        Text(
                            text = stringResource(com.belbetec.common.R.string.try_again),
                            style = TextStyle(
                                color = Color(0xFFEEE0CF),
                                fontSize = 36.nonScaledSp,
                                fontWeight = FontWeight(700),
                                fontFamily = FontFamily(
                                    Font(com.belbetec.design.R.font.space_grotesk_regular)
                                ),
                                textAlign = TextAlign.Center
                            )
                        )
                    }
                } else {
                    // The currency may be null here when the result has a prize but no currency.
                    MoneyWithCurrencyLabel(
                        money = prize.toMoneyFormat(),
                        currency = currency,
                        moneyTextStyle = TextStyle(
                            color = Color(0xFFEEE0CF),
                            fontSize = 36.nonScaledSp,
                            fontWeight = FontWeight(700),
                            fontFamily = FontFamily(
                                Font(com.belbetec.design.R.font.space_grotesk_regular)
                            ),
                            textAlign = TextAlign.Center
                        ),
                        spacing = 4.dp
                    )
                }
            }
        }
    }
}

/**
 * Sizes five cards to span almost the whole width. For a maxWidth of 336 dp, the base width is
 * 67.2 dp, the overlap is 6.72 dp, and the card width is 67.2 + 6.72 * 4 / 5 = 72.576 dp. CardList
 * places cards 0.9 card widths apart, so five cards end at 4.6 * 72.576 ≈ 333.85 dp, which is
 * about 99.4% of maxWidth at any width.
 */
fun calculateCardParameters(maxWidth: Dp): CardListUIParameters {
    val baseCardWidth = maxWidth * 0.2f
    val coeff = 0.1f
    val overlapAmount = baseCardWidth * coeff
    // Only four fifths of the overlap is added, which keeps the fifth card's right edge just
    // inside maxWidth.
    val cardWidth = baseCardWidth + overlapAmount * 4 / 5
    val firstCardTopPadding = 8.dp
    return CardListUIParameters(
        firstCardTopPadding,
        Arrangement.spacedBy(-overlapAmount),
        Modifier.fillMaxWidth(),
        cardWidth
    )
}

/**
 * Both checks are strict, so a screen exactly 720 dp tall or 360 dp wide gets the second, compact
 * set of parameters.
 */
@Composable
fun calculateCardCombinationParameters(): CardCombinationUIParameters {
    val config = LocalConfiguration.current
    return if (config.screenHeightDp > 720
        && config.screenWidthDp > 360
    ) {
        CardCombinationUIParameters(
            1,
            0.dp,
            8.dp,
            76.dp
        )
    } else {
        CardCombinationUIParameters(
            2,
            8.dp,
            8.dp,
            10.dp
        )
    }
}

/**
 * Lays the cards out by absolute x offsets of 0.9 card widths, so each card covers the last 10% of
 * the card before it.
 */
@Composable
fun CardList(
    cards: List<PokerPlayingCard>,
    modifier: Modifier,
    flipDurationMillis: Int,
    cardHighlightDelayMillis: Int,
    flipDelayMillis: Int = 100,
) {
    // The padding comes after fillMaxWidth, so maxWidth inside is the width left after the 12 dp
    // on each side. A 360 dp wide row gives 336 dp.
    BoxWithConstraints(
        modifier = modifier.fillMaxWidth().padding(horizontal = 12.dp),
        contentAlignment = Alignment.Center
    ) {
        val parameters = calculateCardParameters(this.maxWidth)

        Box(
            modifier = parameters.modifier,
            contentAlignment = Alignment.TopStart
        ) {
            // Flips are staggered by index. With the default of 100 ms, the fifth card starts
            // flipping 400 ms after the first. All cards share the same highlight delay.
            cards.forEachIndexed { index, cardUi ->
                PlayingCard(
                    modifier = Modifier
                        .offset(x = parameters.cardWidth * 0.9f * index),
                    card = cardUi.playingCard,
                    delayMillis = index * flipDelayMillis,
                    highlightDelayMillis = cardHighlightDelayMillis,
                    flipDurationMillis = flipDurationMillis,
                    selected = cardUi.isSelected,
                    width = parameters.cardWidth
                )
            }
        }
    }
}

/**
 * Shows one card above a small indicator bar that takes the theme accent color when the card is
 * selected.
 */
@Suppress("LongParameterList")
@Composable
fun PlayingCard(
    modifier: Modifier = Modifier,
    card: PlayingCard?,
    delayMillis: Int = 0,
    highlightDelayMillis: Int = 1000,
    flipDurationMillis: Int,
    selected: Boolean,
    width: Dp
) {
    // The highlight waits highlightDelayMillis only when turning on. Turning off starts at once,
    // so a cleared selection never lingers.
    val backgroundColor by animateColorAsState(
        targetValue = if (selected) LocalPokerTheme.current.accent else Color.Transparent,
        animationSpec = tween(
            durationMillis = 100,
            delayMillis = if (selected) highlightDelayMillis else 0
        ),
        label = "backgroundColorAnimation"
    )
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A null card gets no flip delay.
        PlayingCardView(
            card = card,
            modifier = modifier
                .width(width)
                .shadow(10.dp, RoundedCornerShape(8.dp), clip = true),
            backResourceId = com.belbetec.design.R.drawable.poker_playing_card_back,
            flipDelayMillis = if (card == null) 0 else delayMillis,
            flipDurationMillis = flipDurationMillis
        )

        // The indicator below reuses the caller's modifier, including the offset from CardList. It
        // moves by the same x as its card, so it stays centered under that card.
        Spacer(modifier = Modifier.height(7.dp))

        // Highlight indicator under the card
        Box(
            modifier = modifier
                .width(22.dp)
                .height(7.dp)
                .background(backgroundColor, RoundedCornerShape(6.dp))
        )
    }
}

/**
 * Splits the combinations into two equal-weight columns and passes the winning entry to both, so
 * only the column that contains it shows a highlight.
 */
@Composable
fun PokerCombinations(
    modifier: Modifier = Modifier,
    pokerCombinations: List<PokerCombination>,
    winningCombination: PokerCombinationEnum?,
    parameters: CardCombinationUIParameters,
    highlightDelayMillis: Int,
) {
    // The winner is the first entry whose combination equals winningCombination. If none matches,
    // no row is highlighted.
    val winCombination = pokerCombinations.firstOrNull { it.combination == winningCombination }
    // The split index is size / 2, so nine entries split at index 4.
    val (leftList, rightList) = pokerCombinations.splitAt(pokerCombinations.size / 2)
    Row(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(horizontal = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.Top,
    ) {
        PokerCombinationList(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            vertical = Arrangement.spacedBy(2.dp),
            list = leftList,
            winCombination = winCombination,
            highlightDelayMillis = highlightDelayMillis,
            itemHeight = 22.dp
        )
        PokerCombinationList(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            vertical = Arrangement.spacedBy(2.dp),
            list = rightList,
            winCombination = winCombination,
            highlightDelayMillis = highlightDelayMillis,
            itemHeight = 22.dp
        )
    }
}

/**
 * Draws one column of combination rows, each 22 dp tall with a 2 dp gap. Each row's background
 * fades to a translucent gold when it equals the winning entry.
 */
@Suppress("LongParameterList", "ModifierMissing")
@Composable
private fun PokerCombinationList(
    modifier: Modifier,
    vertical: Arrangement.Vertical,
    list: List<PokerCombination>,
    winCombination: PokerCombination?,
    highlightDelayMillis: Int,
    itemHeight: Dp,
    fontResId: Int = com.belbetec.design.R.font.space_grotesk_regular,
) {
    // With no winner every transition has no delay, so old highlights clear at once. With a
    // winner, every row in the column waits the same delay, both the one lighting up and any that
    // are fading out.
    val transitionDelay = if (winCombination == null) 0 else highlightDelayMillis
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = vertical,
        horizontalAlignment = Alignment.Start
    ) {
        // One color animation runs per row. It is created inside the loop, so each row keeps its
        // own animated value.
        list.forEach { combination ->
            val backGroundColor by animateColorAsState(
                targetValue = if (winCombination == combination) Color(0x4AFFBA2C) else Color.Transparent,
                animationSpec = tween(100, transitionDelay),
                label = "backgroundColorAnimation"
            )

            // The animated color is drawn behind the row's text with 6 dp corners, and the text
            // uses non-scaled sizes so system font scaling can't overflow the 22 dp rows.
            PokerCombinationCompose(
                combination = combination,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(itemHeight),
                paddingValues = PaddingValues(horizontal = 6.dp),
                color = backGroundColor,
                cornerRadius = 6.dp,
                textStyle = TextStyle(
                    color = Color(0xFFEEE0CF),
                    fontSize = 12.nonScaledSp,
                    fontWeight = FontWeight(500),
                    fontFamily = FontFamily(Font(fontResId)),
                    letterSpacing = 0.6.nonScaledSp,
                    lineHeight = 16.nonScaledSp,
                )
            )
        }
    }
}
