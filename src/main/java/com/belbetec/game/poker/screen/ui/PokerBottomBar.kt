/*
 * Draws a poker game's bottom bar: a top row with the prize and the total wager, a dark bottom row
 * holding a games-count control and a per-bet control, and a square play button laid over the
 * middle of that row. PokerBottomBar works out once whether a result is being shown, then passes
 * that, the play-button state and the turbo mode to the start and end composables. Both of those
 * use the same test to choose between an interactive stepper and a read-only badge. Nothing here
 * holds state: every tap leaves through onActionTriggered as a BottomBarAction, and changes appear
 * only when the caller passes in a new BottomBarState.
 */
package com.belbetec.game.poker.screen.ui

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalView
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
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.belbetec.design.R
import com.belbetec.design.component.bottombar.BottomBarAction
import com.belbetec.design.component.bottombar.BottomBarState
import com.belbetec.design.component.bottombar.BottomBarTurboMode
import com.belbetec.design.component.bottombar.GameState
import com.belbetec.design.component.bottombar.PlayButtonState
import com.belbetec.design.component.keyvaluepair.HorizontalKeyValuePair
import com.belbetec.design.component.moneylabel.MoneyWithCurrencyLabel
import com.belbetec.design.component.stepper.NewStepper
import com.belbetec.design.component.stepper.StepperAmountContent
import com.belbetec.design.component.stepper.StepperPointsContent
import com.belbetec.design.theme.LotoColor
import com.belbetec.design.utils.nonScaledSp

/**
 * Root of the bar; it only lays out its children and forwards the caller's callbacks and state
 * into them.
 */
@Composable
fun PokerBottomBar(
    playButtonState: PlayButtonState,
    onActionTriggered: (BottomBarAction) -> Unit,
    activeButtonContent: @Composable () -> Unit,
    isPreviewMode: Boolean,
    turboMode: BottomBarTurboMode,
    bottomBarState: BottomBarState,
) {
    val inEditMode = LocalView.current.isInEditMode

    // The safe cast gives null for any game state other than ShowingResult. Both side composables
    // read a null here as "no result on screen", which lets them show steppers unless the button
    // is Disabled.
    val showResultCard = bottomBarState.gameState as? GameState.ShowingResult

    // Each play-button state maps to a target color, and changes fade linearly over 100 ms.
    // TurboModeOn, Disabled and BlockedPlay all map to LotoColor.primary, so moving between those
    // three produces no visible fade.
    val backgroundColor: Color by animateColorAsState(
        targetValue =
            when (playButtonState) {
                PlayButtonState.Active -> MaterialTheme.colorScheme.primary
                PlayButtonState.InProgress -> MaterialTheme.colorScheme.surfaceContainerHigh
                PlayButtonState.Error -> LotoColor.error
                PlayButtonState.TurboModeOn -> LotoColor.primary
                PlayButtonState.TurboModeOff -> LotoColor.lotoGreen
                PlayButtonState.Disabled -> LotoColor.primary
                PlayButtonState.BlockedPlay -> LotoColor.primary
            },
        animationSpec = tween(durationMillis = 100, easing = LinearEasing),
        label = "BackgroundColorAnimation"
    )

    // The Box stacks its three children, and each one aligns itself. Later children draw on top,
    // so the play button covers the centre of the bottom row rather than pushing the two side
    // controls apart.
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.TopStart
    ) {
        // Top row: SpaceBetween puts the prize block at the left edge and the total wager at the
        // right edge.
        HorizontalKeyValuePair(
            modifier = Modifier
                .align(Alignment.TopCenter)
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 4.dp),
            label = {
                Column (
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The amount and the currency text use the same light color and 14 nonScaledSp
                    // size, so they read as a single label.
                    MoneyWithCurrencyLabel(
                        vertical = Alignment.CenterVertically,
                        money = bottomBarState.prize,
                        currency = bottomBarState.currency,
                        moneyTextStyle = TextStyle(
                            color = Color(0xFFEDF1F9),
                            fontSize = 14.nonScaledSp,
                            fontWeight = FontWeight(500),
                            fontFamily = FontFamily(Font(R.font.space_grotesk_regular)),
                            letterSpacing = 0.2.nonScaledSp,
                            lineHeight = 16.nonScaledSp,
                        ),
                        currencyContent = { currency ->
                            Text(
                                text = currency.currency,
                                style = TextStyle(color = Color(0xFFEDF1F9), fontSize = 14.nonScaledSp)
                            )
                        }
                    )
                    // The caption is uppercased in code, so the string resource can be written in
                    // any case.
                    Text(
                        text = stringResource(id = R.string.prize).uppercase(),
                        style = TextStyle(
                            color = Color(0xFFD6DAE2),
                            fontSize = 8.nonScaledSp,
                            fontWeight = FontWeight(500),
                            fontFamily = FontFamily(Font(R.font.space_grotesk_regular)),
                            letterSpacing = 0.4.nonScaledSp,
                            lineHeight = 10.nonScaledSp,
                        ),
                    )
                }
            },
            value = {
                StepperPointsContent(
                    points = bottomBarState.totalWager,
                    label = stringResource(id = R.string.total_bet).uppercase()
                )
            },
            horizontalArrangement = Arrangement.SpaceBetween,
        )

        // Bottom row with its own dark background and 12 dp vertical padding. Its start and end
        // slots sit at the two edges, which leaves the middle free for the play button drawn after
        // it.
        HorizontalKeyValuePair(
            modifier = Modifier
                .align(Alignment.BottomStart)
                .fillMaxWidth()
                .background(Color(0xFF1B1B1F))
                .padding(horizontal = 16.dp, vertical = 12.dp),
            label = {
                PokerBottomBarStartComposable(
                    turboMode = turboMode,
                    playButtonState = playButtonState,
                    bottomBarState = bottomBarState,
                    result = showResultCard,
                    onActionTriggered = onActionTriggered,
                    isPreviewMode = isPreviewMode
                )
            },
            value = {
                PokerBottomBarEndComposable(
                    isPreviewMode = isPreviewMode,
                    bottomBarState = bottomBarState,
                    turboMode = turboMode,
                    result = showResultCard,
                    playButtonState = playButtonState,
                    onActionTriggered = onActionTriggered
                )
            },
            horizontalArrangement = Arrangement.SpaceBetween
        )

        // The 20 dp top padding comes before the 64 dp size inside PlayButton, so the padding
        // surrounds the colored square instead of shrinking it. The 8 dp bottom padding keeps the
        // square off the bottom edge of the bar.
        PlayButton(
            modifier =
            Modifier
                .align(Alignment.BottomCenter)
                .padding(bottom = 8.dp, top = 20.dp),
            backgroundColor = backgroundColor,
            state = playButtonState,
            activeButtonContent = activeButtonContent,
            onActionTriggered = onActionTriggered,
        )
    }
}

/**
 * A 64 dp rounded square whose content depends on the state. The caller supplies the
 * already-animated background color.
 */
@Composable
private fun PlayButton(
    modifier: Modifier,
    backgroundColor: Color,
    state: PlayButtonState,
    activeButtonContent: @Composable () -> Unit,
    onActionTriggered: (BottomBarAction) -> Unit
) {
    // The size, background and clickable are chained after the caller's modifier, so the touch
    // area and the color cover only the 64 dp square, not the padding around it.
    Box(
        modifier =
        modifier
            .size(64.dp)
            .background(backgroundColor, RoundedCornerShape(8.dp))
            .clickable {
                // Only the Disabled state drops taps. Every other state sends Play, including
                // InProgress, Error and BlockedPlay, so the receiver must decide what a Play means
                // in each of them.
                if (state != PlayButtonState.Disabled) {
                    onActionTriggered(BottomBarAction.Play)
                }
            },
        contentAlignment = Alignment.Center,
    ) {
        when (state) {
            // In the Active state the caller's slot content is shown as it is.
            PlayButtonState.Active -> {
                activeButtonContent()
            }

            // InProgress shows a spinner in accent blue over the surfaceContainerHigh background.
            PlayButtonState.InProgress -> {
                CircularProgressIndicator(
                    color = LotoColor.accentBlue,
                )
            }

            // The Error state shows a single large glyph in the Righteous font over the error
            // background.
            PlayButtonState.Error -> {
                Text(
                    text = "X".uppercase(),
                    style = TextStyle(
                        fontSize = 28.nonScaledSp,
                        fontFamily = FontFamily(Font(R.font.righteous_regular))
                    ),
                )
            }

            PlayButtonState.BlockedPlay -> {
                // Nothing is shown while play is blocked
            }
            // In turbo-on the icon and label are green on a LotoColor.primary background.
            // TurboModeOff uses the reverse pairing: a green background with primary-colored
            // content.
            PlayButtonState.TurboModeOn -> {
                Column(
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_turbo_on),
                        contentDescription = "Turbo on",
                        tint = LotoColor.lotoGreen
                    )
                    // A 4 dp gap between the icon and the small 8 nonScaledSp caption keeps both
                    // inside the 64 dp square.
                    Spacer(modifier = Modifier.height(4.dp))
                    Text(
                        text = "Turbo".uppercase(),
                        style = TextStyle(
                            color = LotoColor.lotoGreen,
                            fontSize = 8.nonScaledSp,
                            fontWeight = FontWeight(600),
                            fontFamily = FontFamily(Font(R.font.space_grotesk_regular)),
                            letterSpacing = 0.5.nonScaledSp,
                            lineHeight = 8.nonScaledSp,
                            textAlign = TextAlign.Center
                        ),
                    )
                }
            }
            PlayButtonState.TurboModeOff -> {
                Column(
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_turbo_off),
                        contentDescription = "Turbo off",
                        tint = LotoColor.primary
                    )

                    Spacer(modifier = Modifier.height(4.dp))
                    Text(
                        text = "Turbo".uppercase(),
                        style = TextStyle(
                            color = LotoColor.primary,
                            fontSize = 8.nonScaledSp,
                            fontWeight = FontWeight(600),
                            fontFamily = FontFamily(Font(R.font.space_grotesk_regular)),
                            letterSpacing = 0.5.nonScaledSp,
                            lineHeight = 8.nonScaledSp,
                            textAlign = TextAlign.Center
                        ),
                    )
                }
            }
            // Disabled shows the same content as Active, but with a primary background and with
            // taps ignored by the click handler above.
            PlayButtonState.Disabled -> {
                activeButtonContent()
            }
        }
    }
}

/**
 * Left control of the bottom row: the number of games (draws), shown either as a stepper or as a
 * read-only badge.
 */
@Composable
fun PokerBottomBarStartComposable(
    modifier: Modifier = Modifier,
    result: GameState.ShowingResult?,
    turboMode: BottomBarTurboMode,
    playButtonState: PlayButtonState,
    bottomBarState: BottomBarState,
    onActionTriggered: (BottomBarAction) -> Unit,
    isPreviewMode: Boolean,
    border: Dp = 0.dp,
) {
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        // A stepper is shown only when the button is not Disabled and either no result is showing
        // or turbo mode is Normal. For example, if a result is showing and turbo mode is anything
        // other than Normal, the badge is shown. If the button is Disabled, the badge is shown
        // whatever the other values are.
        if (playButtonState != PlayButtonState.Disabled && (result == null || turboMode == BottomBarTurboMode.Normal)) {
            // The minus and plus buttons only send actions. The displayed count changes only when
            // the caller passes back an updated numberOfDrawsSelected.
            NewStepper(
                enabledBackgroundColor = Color(0xFF474746),
                onMinusPressed = {
                    onActionTriggered(BottomBarAction.DecreaseNumberOfGames)
                },
                onPlusPressed = {
                    onActionTriggered(BottomBarAction.IncreaseNumberOfGames)
                },
            ) { isLarge ->
                StepperAmountContent(
                    value = bottomBarState.numberOfDrawsSelected
                )
            }
        }

        else {
            // The large number is currentDraw plus one while a result is showing, so a currentDraw
            // of 2 is displayed as 3. With no result it falls back to numberOfDrawsSelected, so a
            // Disabled bar with 10 selected shows "10".
            val annotatedString = buildAnnotatedString {
                withStyle(style = SpanStyle(color = Color(0xFFFFBA2C), fontSize = 14.nonScaledSp, fontWeight = FontWeight(700))) {
                    append((result?.currentDraw?.plus(1) ?: bottomBarState.numberOfDrawsSelected).toString())
                }
                // The "/total" suffix appears only when totalDraws is above 1. With a null result
                // the check reads 0 and fails. With currentDraw 2 and totalDraws 5 the badge reads
                // "3/5", and a single-draw result shows just "1".
                if ((result?.totalDraws ?: 0) > 1) {
                    withStyle(style = SpanStyle(color = Color(0xFFF2F0EF), fontSize = 8.nonScaledSp, fontWeight = FontWeight(500))) {
                        // This branch can be reached only after the check above found a non-null
                        // result with totalDraws above 1, so the appended text is always a number.
                        append("/" + (result?.totalDraws).toString())
                    }
                }
            }

            // The badge is fixed at 116 by 32 dp with the same shape and color as the end
            // composable's badge, so the two sides line up when both switch to read-only.
            Column(
                modifier = Modifier
                    .width(116.dp)
                    .height(32.dp)
                    .background(Color(0xFF262529), RoundedCornerShape(8.dp)),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = annotatedString,
                    style = TextStyle(
                        fontFamily = FontFamily(Font(R.font.space_grotesk_regular)),
                        textAlign = TextAlign.Center
                    ),
                )

                // The caption is a fixed uppercased resource string shown under the count, in
                // smaller muted text.
                Text(
                    text = stringResource(id = R.string.stepper_badge_number_of_games).uppercase(),
                    style = TextStyle(
                        color = Color(0xFFDBDAD9),
                        fontSize = 8.nonScaledSp,
                        fontWeight = FontWeight(500),
                        fontFamily = FontFamily(Font(R.font.space_grotesk_regular)),
                        letterSpacing = 0.4.nonScaledSp,
                        lineHeight = 10.nonScaledSp,
                        textAlign = TextAlign.Center
                    ),
                )
            }
        }
    }
}

/**
 * Right control of the bottom row: the wager per bet, either adjustable or read-only.
 */
@Composable
fun PokerBottomBarEndComposable(
    modifier: Modifier = Modifier,
    result: GameState.ShowingResult?,
    onActionTriggered: (BottomBarAction) -> Unit,
    turboMode: BottomBarTurboMode,
    bottomBarState: BottomBarState,
    playButtonState: PlayButtonState,
    isPreviewMode: Boolean
) {
    // This is the same condition as in the start composable. If the two are kept identical, both
    // sides always switch between stepper and badge together.
    if (playButtonState != PlayButtonState.Disabled && (result == null || turboMode == BottomBarTurboMode.Normal)) {
        // Minus and plus send DecreaseWager and IncreaseWager. Any limits on the wager are left to
        // whoever handles those actions.
        NewStepper(
            enabledBackgroundColor = Color(0xFF474746),
            onMinusPressed = {
                onActionTriggered(BottomBarAction.DecreaseWager)
            },
            onPlusPressed = {
                onActionTriggered(BottomBarAction.IncreaseWager)
            },
        ) { stepperAmount ->
            StepperPointsContent(
                points = bottomBarState.wagerSelected,
                label = stringResource(id = R.string.per_bet).uppercase()
            )
        }
    } else {
        // The read-only badge shows the same StepperPointsContent as the stepper, without the
        // buttons, inside the shared 116 by 32 dp frame.
        Column(
            modifier = Modifier
                .width(116.dp)
                .height(32.dp)
                .background(Color(0xFF262529), RoundedCornerShape(8.dp)),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            StepperPointsContent(
                points = bottomBarState.wagerSelected,
                label = stringResource(id = R.string.per_bet).uppercase()
            )
        }
    }
}
