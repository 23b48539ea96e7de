/*
 * Renders the main Hi-Lo game screen from a HiLoViewState: a strip of past games, a central
 * playing card framed by a round-progress outline, side panels showing the share of lower and
 * higher bets, and a grid of eight bet buttons. Every tap, sound request and progress tick leaves
 * through the single action callback as a HiLoAction, and the only state the screen holds is the
 * progress Animatable. An end-game event, when present, replaces the shown card, reveals the prize
 * text, tints the winning side panel and is passed into each button's state mapping.
 * HighBetsComponent and LowBetsComponent draw the two panels and choose a compact or a tall layout
 * from the height they receive.
 */
package com.belbetec.game.hilo.screen.ui.view

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.windowsizeclass.WindowHeightSizeClass
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.material3.windowsizeclass.ExperimentalMaterial3WindowSizeClassApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.tooling.preview.PreviewScreenSizes
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import com.belbetec.base.util.orZero
import com.belbetec.base.util.toMoneyFlooredFormat
import com.belbetec.base.util.toMultiplierFormat
import com.belbetec.common.api.model.hilo.HiLoBetKey
import com.belbetec.common.api.model.hilo.HiLoBetOffer
import com.belbetec.design.R
import com.belbetec.design.component.playingcard.PlayingCard
import com.belbetec.design.component.playingcard.PlayingCardView
import com.belbetec.design.component.progressbar.progressBar
import com.belbetec.design.component.text.AutoSizeText
import com.belbetec.design.utils.nonScaledSp
import com.belbetec.game.hilo.model.CardResult
import com.belbetec.game.hilo.model.GameFlow
import com.belbetec.game.hilo.model.HiLoBetButtonOffer
import com.belbetec.game.hilo.model.HiLoBetItem
import com.belbetec.game.hilo.model.HiLoBetOffersState
import com.belbetec.game.hilo.model.HiLoEndGameEvent
import com.belbetec.game.hilo.model.HiLoViewState
import com.belbetec.game.hilo.screen.HiLoAction
import com.belbetec.game.hilo.screen.localHiLoTheme
import com.belbetec.game.hilo.screen.mainHiLoTheme
import com.belbetec.game.hilo.screen.ui.view.button.HiLoBigButton
import com.belbetec.game.hilo.screen.ui.view.button.HiLoBigButtonStyle
import com.belbetec.game.hilo.screen.ui.view.button.HiLoSmallButton
import com.belbetec.game.hilo.screen.ui.view.button.HiLoSmallButtonStyle
import com.belbetec.game.hilo.screen.ui.view.button.asHiLoButtonState
import com.belbetec.playerapp.base.sound.BelbetecSound
import java.math.BigDecimal
import java.util.Date
import java.util.UUID
import kotlin.math.floor

/**
 * Holds no game state apart from the progress animation. It reads viewState and endGameEvent and
 * reports everything through action. windowSizeClass only selects the card padding and the
 * progress stroke width.
 */
@Composable
fun MainScreen(
    viewState: HiLoViewState,
    windowSizeClass: WindowSizeClass,
    endGameEvent: HiLoEndGameEvent?,
    action: (HiLoAction) -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {

        // Remembered so the progress survives recompositions caused by new view states. It runs
        // from 0 to 1 and is changed only by the effect below.
        val progressBarProgress = remember {
            Animatable(0f)
        }

        // Once the game has ended, the effect leaves the composition, and that cancels any running
        // animation. The Animatable keeps whatever value it had reached.
        if (viewState.gameFlow != GameFlow.GAME_ENDED) {
            // Continues the round progress from the elapsed part of the game up to its close time
            LaunchedEffect(viewState.closeTime) {
                // The effect is keyed on closeTime, so it restarts only when the close time
                // changes. gameStartTime and the current time are read once, at each start.
                val closeTime = viewState.closeTime?.time
                val start = viewState.gameStartTime?.time
                val now = Date().time

                if (closeTime != null && start != null) {
                    // Both values are truncated to whole seconds. For example, start 0, close
                    // 60000 ms and now 15500 ms give remaining 44 and total 60. The initial
                    // progress is then (60 - 44) / 60 ≈ 0.267, and the animation lasts 44000 ms.
                    val remainingSeconds = ((closeTime - now) / 1000).toInt()
                    val totalSeconds = ((closeTime - start) / 1000).toInt()
                    // When the close time has already passed or the round has no length, nothing
                    // is animated and no progress actions are sent. The bar stays at its previous
                    // value.
                    if (remainingSeconds > 0 && totalSeconds > 0) {
                        val initialProgress = (totalSeconds - remainingSeconds).toFloat() / totalSeconds
                        // snapTo jumps without animating, so a screen opened in the middle of a
                        // round shows the elapsed part at once.
                        progressBarProgress.snapTo(initialProgress)
                        // animateTo suspends until the value reaches 1 or the effect is cancelled.
                        // Linear easing keeps the fraction proportional to the time that has
                        // passed.
                        progressBarProgress.animateTo(
                            targetValue = 1f,
                            animationSpec = tween(
                                durationMillis = (remainingSeconds * 1000).toInt(),
                                easing = LinearEasing
                            )
                        ) {
                            // Runs on every animation frame. value is the Animatable's current
                            // fraction in 0..1, and it is sent together with the round length in
                            // whole seconds.
                            action(HiLoAction.OnProgressChanged(value, totalSeconds))
                        }
                    }
                }
            }
        }


        // The keys come from betId, and Compose rejects duplicate keys in a lazy list, so every
        // entry in pastGames needs its own betId.
        LazyRow(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentSize()
                .padding(top = 16.dp)
        ) {
            // Together with the trailing spacer, this gives a 16 dp inset inside the scrolled
            // content rather than around the row, so items scroll to the screen edges.
            item { Spacer(modifier = Modifier.width(16.dp)) }
            items(
                count = viewState.pastGames.size,
                key = { index -> viewState.pastGames[index].betId }
            ) { index ->
                Box(
                    modifier = Modifier
                        .padding(4.dp)
                        .background(color = Color.Gray)
                ) {
                    Text(text = "Past game $index, winCard ${viewState.pastGames[index].playingCard}")
                }
            }
            item { Spacer(modifier = Modifier.width(16.dp)) }
        }

        Spacer(modifier = Modifier.size(16.dp))

        // currentBetList is a pair: first holds the higher bets and second the lower bets. Those
        // lists feed the percentages and the two side panels.
        val (higherBets, lowerBets) = viewState.currentBetList
        // The total number of bets on both sides. A total of zero selects the 0 % branches below
        // and avoids a division by zero.
        val sumBets = viewState.currentBetList.first.size + viewState.currentBetList.second.size

        // A panel is tinted only when an end-game event exists and the card result matches its
        // side. While a round is running, both panels stay transparent.
        val higherBetsBackgroundColor = if ((viewState.cardResult == CardResult.HIGHER) && endGameEvent != null) mainHiLoTheme.bigButtonBackgroundHigh.buttonBackground else Color.Transparent
        val lowerBetsBackgroundColor = if ((viewState.cardResult == CardResult.LOWER) && endGameEvent != null) mainHiLoTheme.bigButtonBackgroundLow.buttonBackground else Color.Transparent

        // Each colour change waits 650 ms and then fades over 100 ms. The return to transparent
        // uses the same timing.
        val animatedHighGroupBackgroundColor by animateColorAsState(
            targetValue = higherBetsBackgroundColor,
            animationSpec = tween(durationMillis = 100, delayMillis = 650),
            label = "BackgroundColorAnimation"
        )

        val animatedLowGroupBackgroundColor by animateColorAsState(
            targetValue = lowerBetsBackgroundColor,
            animationSpec = tween(durationMillis = 100, delayMillis = 650),
            label = "BackgroundColorAnimation"
        )

        // The low share is floored to a whole percent, and the high share takes the rest, so any
        // remainder goes to the high side. For example, 1 low bet out of 3 gives floor(33.33) = 33
        // low and 67 high. The two values always add up to 100 when any bet exists.
        val lowValue = if (sumBets > 0) {
            BigDecimal(floor((lowerBets.size.toFloat() /  sumBets) * 100).toString())
        } else {
            BigDecimal.ZERO
        }
        val highValue = if (sumBets > 0) {
            BigDecimal.valueOf(100).subtract(lowValue)
        } else {
            BigDecimal.ZERO
        }

        // weight(1f) gives this row all the height left over after the past-games strip and the
        // button grid. The card and the side panels therefore scale with the screen height.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .padding(horizontal = 16.dp)
        ) {
            // BoxWithConstraints exposes the row's maxHeight. LowBetsComponent uses it to pick its
            // layout and its player count.
            BoxWithConstraints(
                modifier = Modifier
                    .fillMaxHeight()
                    .wrapContentWidth()
            ) {
                LowBetsComponent(
                    color = animatedLowGroupBackgroundColor,
                    maxHeight = maxHeight,
                    percent = lowValue,
                    bets = lowerBets
                )
            }

            // Medium-height windows get 4 dp, while Compact and Expanded get 8 dp, and anything
            // else falls back to 4 dp. The value also enlarges the progress outline's corner
            // radius (8 dp + cardPadding).
            val cardPadding = when (windowSizeClass.heightSizeClass) {
                WindowHeightSizeClass.Medium -> 4.dp
                WindowHeightSizeClass.Compact, WindowHeightSizeClass.Expanded -> 8.dp
                else -> 4.dp
            }
            val progressStrokeWidth = when (windowSizeClass.heightSizeClass) {
                WindowHeightSizeClass.Medium -> 4.dp
                WindowHeightSizeClass.Compact, WindowHeightSizeClass.Expanded -> 8.dp
                else -> 4.dp
            }

            BoxWithConstraints(
                modifier = Modifier
                    .fillMaxHeight()
                    .weight(1f)
            ) {
                // The card keeps a 0.72 width-to-height ratio and fits into the available space
                val cardWidth = if (maxHeight < maxWidth * 0.8f / 0.72f) {
                    // For example, maxWidth 200 dp and maxHeight 250 dp: 200 × 0.8 / 0.72 ≈ 222,
                    // so the height is not the limit. The width becomes 160 dp and the height ≈
                    // 222 dp. With maxHeight 180 dp, the height limits instead, giving a width of
                    // 129.6 dp.
                    maxHeight * 0.72f
                } else {
                    maxWidth * 0.8f
                }

                // Used below to place the prize text relative to the bottom of the card.
                val cardHeight = cardWidth / 0.72f

                // Shows the end-game result card when one exists, otherwise the last played card.
                // progressBar comes before padding, so the outline covers the full width while the
                // card content is inset by cardPadding.
                PlayingCardView(
                    card = endGameEvent?.resultCard ?: viewState.lastPlayedCard,
                    modifier = Modifier
                        .align(Alignment.TopCenter)
                        .width(cardWidth)
                        .progressBar(
                            progress = progressBarProgress.value,
                            cornerRadius = 8.dp + cardPadding,
                            strokeWidth = progressStrokeWidth,
                        )
                        .padding(cardPadding)
                )  {
                    // Whenever PlayingCardView invokes this lambda, the screen only forwards a
                    // request for the deal-card sound.
                    action(HiLoAction.PlayDealCardSound)
                }
                // Offsetting by cardHeight − 12 dp starts the column 12 dp above the card's
                // computed bottom edge, so the prize text overlaps the card slightly.
                Column(
                    modifier = Modifier
                        .wrapContentSize()
                        .align(Alignment.TopCenter)
                        .offset(y = cardHeight - 12.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Visible only when the end-game event reports bets, and it fades in and out.
                    // A missing prize renders as an empty string.
                    AnimatedVisibility(endGameEvent?.hasBets == true, enter = fadeIn(), exit = fadeOut()) {
                        Text(
                            text = endGameEvent?.prize?.toMoneyFlooredFormat() ?: "",
                            style = TextStyle(
                                color = localHiLoTheme.current.accent,
                                fontFamily = FontFamily(Font(R.font.righteous_regular)),
                            )
                        )
                    }
                }
            }

            BoxWithConstraints(
                modifier = Modifier
                    .fillMaxHeight()
                    .wrapContentWidth()
            ) {
                HighBetsComponent(
                    maxHeight = maxHeight,
                    color = animatedHighGroupBackgroundColor,
                    percent = highValue,
                    bets = higherBets
                )
            }
        }

        Spacer(modifier = Modifier.height(16.dp))

        val offer = viewState.buttonOffer
        Column(
            modifier = Modifier
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // Each offer may be null, and all reads go through safe calls. A missing offer shows a
            // bare "x" multiplier, and its null value is still passed to asHiLoButtonState.
            val joker = offer.joker
            val ace = offer.ace
            val numbers = offer.numbers
            val faces = offer.faces
            val red = offer.red
            val black = offer.black
            val high = offer.high
            val low = offer.low


            Row(
                modifier = Modifier
                    .fillMaxWidth().padding(start = 16.dp, end = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Every bet button sends two actions in a fixed order: first the click sound, then
                // OnBetSelected with the button's own HiLoBetKey. The style and the key must match
                // the offer that is read.
                HiLoBigButton(
                    text = "PIBA",
                    multiplier = "x${low?.offer?.odd?.toMultiplierFormat() ?: ""}",
                    modifier = Modifier.weight(1f),
                    style = HiLoBigButtonStyle.Low,
                    state = low.asHiLoButtonState(endGameEvent)
                ) {
                    action(HiLoAction.PlaySound(BelbetecSound.HiLoButtonClick))
                    action(HiLoAction.OnBetSelected(HiLoBetKey.LOW))
                }
                // Mirrors the button above for the high side, paired with HiLoBetKey.HIGH and the
                // high offer.
                HiLoBigButton(
                    text = "PIWO",
                    multiplier = "x${high?.offer?.odd?.toMultiplierFormat() ?: ""}",
                    modifier = Modifier.weight(1f),
                    style = HiLoBigButtonStyle.High,
                    state = high.asHiLoButtonState(endGameEvent)
                ) {
                    action(HiLoAction.PlaySound(BelbetecSound.HiLoButtonClick))
                    action(HiLoAction.OnBetSelected(HiLoBetKey.HIGH))
                }
            }
            Spacer(modifier = Modifier.height(8.dp))
            Row(
                modifier = Modifier
                    .fillMaxWidth().padding(start = 16.dp, end = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The small buttons come in pairs, two per row, each taking half the width through
                // weight(1f) and 16 dp spacing. Every button reuses the sound-then-select action
                // sequence.
                HiLoSmallButton(
                    "JOKER",
                    "x${joker?.offer?.odd?.toMultiplierFormat() ?: ""}",
                    modifier = Modifier.weight(1f), style = HiLoSmallButtonStyle.White,
                    state = joker.asHiLoButtonState(endGameEvent)
                ) { action(HiLoAction.PlaySound(BelbetecSound.HiLoButtonClick)); action(HiLoAction.OnBetSelected(HiLoBetKey.JOKER)) }
                HiLoSmallButton(
                    "A",
                    "x${ace?.offer?.odd?.toMultiplierFormat() ?: ""}",
                    modifier = Modifier.weight(1f), style = HiLoSmallButtonStyle.White,
                    state = ace.asHiLoButtonState(endGameEvent)
                ) { action(HiLoAction.PlaySound(BelbetecSound.HiLoButtonClick)); action(HiLoAction.OnBetSelected(HiLoBetKey.ACE)) }
            }
            Spacer(modifier = Modifier.height(8.dp))
            Row(
                modifier = Modifier
                    .fillMaxWidth().padding(start = 16.dp, end = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Reads the numbers and faces offers and sends the NUMBERS and FACES keys.
                HiLoSmallButton(
                    "2-10",
                    "x${numbers?.offer?.odd?.toMultiplierFormat() ?: ""}",
                    modifier = Modifier.weight(1f), style = HiLoSmallButtonStyle.White,
                    state = numbers.asHiLoButtonState(endGameEvent)
                ) { action(HiLoAction.PlaySound(BelbetecSound.HiLoButtonClick)); action(HiLoAction.OnBetSelected(HiLoBetKey.NUMBERS)) }
                HiLoSmallButton(
                    "JQKA",
                    "x${faces?.offer?.odd?.toMultiplierFormat() ?: ""}",
                    modifier = Modifier.weight(1f), style = HiLoSmallButtonStyle.White,
                    state = faces.asHiLoButtonState(endGameEvent)
                ) { action(HiLoAction.PlaySound(BelbetecSound.HiLoButtonClick)); action(HiLoAction.OnBetSelected(HiLoBetKey.FACES)) }
            }
            Spacer(modifier = Modifier.height(8.dp))
            Row(
                modifier = Modifier
                    .fillMaxWidth().padding(start = 16.dp, end = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The only pair whose styles differ from White: Red and Black, each matching its
                // bet key.
                HiLoSmallButton(
                    "RED",
                    "x${red?.offer?.odd?.toMultiplierFormat() ?: ""}",
                    modifier = Modifier.weight(1f), style = HiLoSmallButtonStyle.Red,
                    state = red.asHiLoButtonState(endGameEvent)
                ) { action(HiLoAction.PlaySound(BelbetecSound.HiLoButtonClick)); action(HiLoAction.OnBetSelected(HiLoBetKey.RED)) }
                HiLoSmallButton(
                    "BLACK",
                    "x${black?.offer?.odd?.toMultiplierFormat() ?: ""}",
                    modifier = Modifier.weight(1f), style = HiLoSmallButtonStyle.Black,
                    state = black.asHiLoButtonState(endGameEvent)
                ) { action(HiLoAction.PlaySound(BelbetecSound.HiLoButtonClick)); action(HiLoAction.OnBetSelected(HiLoBetKey.BLACK)) }
            }
        }
    }
}

/**
 * Draws the high-side panel and chooses its layout from maxHeight. The header needs 80 dp (16 + 20
 * + 28 + 16), and the rest is divided into 16 dp player slots. Below 7 slots, meaning maxHeight
 * under 192 dp, it uses a fixed 130 dp row with the player list before the texts and at most 6
 * players. Otherwise it uses a 70 dp column with the texts on top and at most slotCount − 1
 * (capped at 10) players. For example, maxHeight 300 dp gives 13 slots, so the tall layout lists
 * 10 players.
 */
@Composable
private fun HighBetsComponent(
    maxHeight: Dp,
    color: Color,
    percent: BigDecimal,
    bets: List<HiLoBetItem.Bet>
) {
    val playerSlotHeight = 16.dp
    val extraHeight = 20.dp

    val buttonHeight = 28.dp
    val extraSpacerHeight = 16.dp

    // Number of player slots that fit next to the header texts
    val availableHeight = maxHeight - 16.dp - extraHeight - buttonHeight - extraSpacerHeight
    // Dividing Dp by Dp yields a Float, and toInt truncates it. For example, 220 dp / 16 dp =
    // 13.75 becomes 13.
    val slotCount = (availableHeight / playerSlotHeight).toInt()

    if (slotCount < 7) {
        // The compact count ignores the header reserve and uses only the 16 dp inset. For example,
        // maxHeight 180 dp gives 164 / 16 = 10, which is then capped at 6.
        val playersSlotCount = ((maxHeight - 16.dp) / playerSlotHeight).toInt()
        // The fixed 130 dp height does not depend on maxHeight. The background carries the
        // animated win tint behind both the list and the texts.
        Row(
            modifier = Modifier
                .height(130.dp)
                .wrapContentWidth()
                .background(color, RoundedCornerShape(14.dp))
                .padding(8.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {

            // On the high side the list comes first, with Arrangement.Start, so players sit on the
            // left of the percentage.
            PlayersList(
                bets = bets,
                count = minOf(playersSlotCount, 6),
                modifier = Modifier.width(32.dp)
            )

            Spacer(modifier = Modifier.size(16.dp))

            Column(
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // In the compact layout the percentage is limited to a 42 dp width and a single
                // line. The tall layout below uses plain Text without a width limit.
                AutoSizeText(
                    text = "${percent.toMoneyFlooredFormat()}%",
                    modifier = Modifier.width(42.dp),
                    fontSize = 22.nonScaledSp,
                    maxLines = 1,
                    style = TextStyle(
                        color = localHiLoTheme.current.accent,
                        fontFamily = FontFamily(Font(R.font.righteous_regular)),
                        lineHeight = 28.nonScaledSp,
                    ),
                )

                Text(
                    text = "PIWO",
                    style = TextStyle(
                        color = localHiLoTheme.current.text,
                        fontSize = 16.nonScaledSp,
                        fontFamily = FontFamily(Font(R.font.righteous_regular)),
                        lineHeight = 20.nonScaledSp
                    )
                )
            }
        }
    } else {

        // The column is as tall as its content. The player count comes from slotCount, so the
        // panel grows with the available height up to the cap.
        Column(
            modifier = Modifier
                .width(70.dp)
                .wrapContentHeight()
                .background(color, RoundedCornerShape(14.dp))
                .padding(vertical = 8.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top
        ) {

            Text(
                text = "${percent.toMoneyFlooredFormat()}%",
                style = TextStyle(
                    color = localHiLoTheme.current.accent,
                    fontSize = 22.nonScaledSp,
                    fontFamily = FontFamily(Font(R.font.righteous_regular)),
                    lineHeight = 28.nonScaledSp,
                )
            )

            Text(
                text = "PIWO",
                style = TextStyle(
                    color = localHiLoTheme.current.text,
                    fontSize = 16.nonScaledSp,
                    fontFamily = FontFamily(Font(R.font.righteous_regular)),
                    lineHeight = 20.nonScaledSp,
                )
            )

            Spacer(Modifier.size(16.dp))

            PlayersList(
                bets = bets,
                count = minOf(slotCount - 1, 10),
                modifier = Modifier.width(32.dp)
            )
        }
    }
}

/**
 * Mirror image of HighBetsComponent for the low side, with the same 80 dp header reserve, 16 dp
 * slots and 7-slot threshold. It differs in three ways: it is labelled "PIBA", the compact row is
 * end-aligned with the player list after the texts, and the compact count passes through takeIf
 * and orZero so that a non-positive result is not used directly. In the tall layout it lists at
 * most slotCount − 1 players (capped at 10), and in the compact layout at most 6.
 */
@Composable
private fun LowBetsComponent(
    color: Color,
    maxHeight: Dp,
    percent: BigDecimal,
    bets: List<HiLoBetItem.Bet>
) {
    val playerSlotHeight = 16.dp

    val extraHeight = 20.dp

    val buttonHeight = 28.dp
    val extraSpacerHeight = 16.dp

    // Number of player slots that fit below the header texts
    val availableHeight = maxHeight - 16.dp - extraHeight - buttonHeight - extraSpacerHeight

    // The same truncating Dp division as on the high side. For example, maxHeight 191 dp gives 111
    // / 16 = 6.9, which becomes 6 and selects the compact row.
    val slotCount = (availableHeight / playerSlotHeight).toInt()
    if (slotCount < 7) {
        // takeIf discards a count that is not positive, and orZero then supplies the value. With
        // maxHeight under 32 dp the division already truncates to 0.
        val playersSlotCount =
            ((maxHeight - 16.dp) / playerSlotHeight).toInt().takeIf { it > 0 }.orZero()
        // Arrangement.End and the list-after-texts order make this panel mirror the high-side one
        // across the card.
        Row(
            modifier = Modifier
                .height(130.dp)
                .wrapContentWidth()
                .background(color, RoundedCornerShape(14.dp))
                .padding(8.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.End
        ) {

            Column(
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                AutoSizeText(
                    text = "${percent.toMoneyFlooredFormat()}%",
                    modifier = Modifier.width(42.dp),
                    fontSize = 22.nonScaledSp,
                    maxLines = 1,
                    style = TextStyle(
                        color = localHiLoTheme.current.accent,
                        fontFamily = FontFamily(Font(R.font.righteous_regular)),
                        lineHeight = 28.nonScaledSp,
                    ),
                )

                Text(
                    text = "PIBA",
                    style = TextStyle(
                        color = localHiLoTheme.current.text,
                        fontSize = 16.nonScaledSp,
                        fontFamily = FontFamily(Font(R.font.righteous_regular)),
                        lineHeight = 20.nonScaledSp
                    )
                )
            }

            Spacer(modifier = Modifier.size(16.dp))

            // Placed after the texts, so players appear on the outer right edge of the low panel,
            // next to the card.
            PlayersList(
                bets = bets,
                count = minOf(playersSlotCount, 6),
                modifier = Modifier.width(32.dp)
            )
        }
    } else {
        // The tall variant matches the high side's column exactly, apart from the "PIBA" label.
        Column(
            modifier = Modifier
                .width(70.dp)
                .wrapContentHeight()
                .background(color, RoundedCornerShape(14.dp))
                .padding(vertical = 8.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top
        ) {

            Text(
                text = "${percent.toMoneyFlooredFormat()}%",
                style = TextStyle(
                    color = localHiLoTheme.current.accent,
                    fontSize = 22.nonScaledSp,
                    fontFamily = FontFamily(Font(R.font.righteous_regular)),
                    lineHeight = 28.nonScaledSp,
                )
            )

            Text(
                text = "PIBA",
                style = TextStyle(
                    color = localHiLoTheme.current.text,
                    fontSize = 16.nonScaledSp,
                    fontFamily = FontFamily(Font(R.font.righteous_regular)),
                    lineHeight = 20.nonScaledSp,
                )
            )

            Spacer(Modifier.size(16.dp))

            PlayersList(
                bets = bets,
                count = minOf(slotCount - 1, 10),
                modifier = Modifier.width(32.dp)
            )
        }
    }
}

/**
 * Design-time preview on several screen sizes. It builds a view state whose eight offers all have
 * odd 1.5, status Available and random ids, and it relies on default values for the other
 * HiLoViewState fields. It passes a 400 × 1000 dp window class and an end-game event with card A1,
 * prize TEN and empty win and lose lists. The action lambda ignores every event, so taps and
 * progress ticks have no effect here.
 */
@OptIn(ExperimentalMaterial3WindowSizeClassApi::class)
@PreviewScreenSizes
@Composable
private fun Preview() {
    MainScreen(
        viewState = HiLoViewState(
            buttonOffer = HiLoBetOffersState(
                listOf(
                    HiLoBetButtonOffer(HiLoBetKey.JOKER, HiLoBetOffer(UUID.randomUUID().toString(), BigDecimal(1.5.toString()), "1", "HAS_PROPERTY"), HiLoBetButtonOffer.Status.Available, UUID.randomUUID().toString()),
                    HiLoBetButtonOffer(HiLoBetKey.ACE, HiLoBetOffer(UUID.randomUUID().toString(), BigDecimal(1.5.toString()), "1", "HAS_PROPERTY"), HiLoBetButtonOffer.Status.Available, UUID.randomUUID().toString()),
                    HiLoBetButtonOffer(HiLoBetKey.FACES, HiLoBetOffer(UUID.randomUUID().toString(), BigDecimal(1.5.toString()), "1", "HAS_PROPERTY"), HiLoBetButtonOffer.Status.Available, UUID.randomUUID().toString()),
                    HiLoBetButtonOffer(HiLoBetKey.NUMBERS, HiLoBetOffer(UUID.randomUUID().toString(), BigDecimal(1.5.toString()), "1", "HAS_PROPERTY"), HiLoBetButtonOffer.Status.Available, UUID.randomUUID().toString()),
                    HiLoBetButtonOffer(HiLoBetKey.RED, HiLoBetOffer(UUID.randomUUID().toString(), BigDecimal(1.5.toString()), "1", "HAS_PROPERTY"), HiLoBetButtonOffer.Status.Available, UUID.randomUUID().toString()),
                    HiLoBetButtonOffer(HiLoBetKey.BLACK, HiLoBetOffer(UUID.randomUUID().toString(), BigDecimal(1.5.toString()), "1", "HAS_PROPERTY"), HiLoBetButtonOffer.Status.Available, UUID.randomUUID().toString()),
                    HiLoBetButtonOffer(HiLoBetKey.HIGH, HiLoBetOffer(UUID.randomUUID().toString(), BigDecimal(1.5.toString()), "1", "HAS_PROPERTY"), HiLoBetButtonOffer.Status.Available, UUID.randomUUID().toString()),
                    HiLoBetButtonOffer(HiLoBetKey.LOW, HiLoBetOffer(UUID.randomUUID().toString(), BigDecimal(1.5.toString()), "1", "HAS_PROPERTY"), HiLoBetButtonOffer.Status.Available, UUID.randomUUID().toString())
                )
            )
        ),

        windowSizeClass = WindowSizeClass.calculateFromSize(DpSize(400.dp, 1000.dp) ),
        endGameEvent = HiLoEndGameEvent(
            resultCard = PlayingCard.A1,
            prize = BigDecimal.TEN,
            winBets = listOf(),
            loseBets = listOf()
        )
    ) { }
}
