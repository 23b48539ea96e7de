/*
 * Draws a game bottom bar made of a summary row (prize and total wager) above a controls row: a
 * number-of-draws control on the left, a wager control on the right and a square play button
 * centred over the row. Values come in through BottomBarState and PlayButtonState. User input goes
 * back out only through the onActionTriggered callback as BottomBarAction values. When the game
 * state is ShowingResult, or the play button is Disabled, both side steppers give way to read-only
 * panels. The play button's background colour animates between palette entries chosen by
 * PlayButtonState.
 */
package com.belbetec.design.component.bottombar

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
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import com.belbetec.design.R
import com.belbetec.design.component.keyvaluepair.HorizontalKeyValuePair
import com.belbetec.design.component.moneylabel.MoneyWithCurrencyLabel
import com.belbetec.design.component.stepper.NewStepper
import com.belbetec.design.component.stepper.StepperAmountContent
import com.belbetec.design.component.stepper.StepperPointsContent
import com.belbetec.design.mb.theme.MBAppTheme
import com.belbetec.design.theme.LotoColor
import com.belbetec.design.utils.nonScaledSp

/**
 * Preview of the whole bar with the play button in the turbo-off state; the first two arguments
 * are passed by position as playButtonState and a no-op action callback.
 */
@PreviewLightDark
@Composable
fun GameBottomBarPreview() {
    // The state is built from its default arguments, so the preview shows whatever values those
    // defaults hold.
    val state = BottomBarState()
    val playState = PlayButtonState.TurboModeOff

    BelbetecGameBottomBar(
        playState,
        { _ -> },
        activeButtonContent = { Text("©9999") },
        isPreviewMode = true,
        turboMode = BottomBarTurboMode.TurboOn,
        bottomBarState = state
    )
}

/**
 * Preview of the controls row alone with a Disabled play button, which shows the read-only panels
 * instead of the steppers.
 */
@PreviewLightDark
@Composable
fun GameBottomBarControlsPreview() {
    val state = BottomBarState()

    val playState = PlayButtonState.Disabled

    BelbetecGameBottomBarControls(
        playButtonState = playState,
        onActionTriggered = { _ -> },
        activeButtonContent = { Text("©9999") },
        isPreviewMode = true,
        bottomBarState = state
    )
}

/**
 * Lays the summary and the controls into one full-width Box inside MBAppTheme. The Box does not
 * stack its children, so the controls get a 20dp top padding to start below the summary's top
 * edge. Every argument except turboMode is forwarded to the summary or to the controls.
 */
@Composable
fun BelbetecGameBottomBar(
    playButtonState: PlayButtonState,
    onActionTriggered: (BottomBarAction) -> Unit,
    activeButtonContent: @Composable () -> Unit,
    isPreviewMode: Boolean,
    turboMode: BottomBarTurboMode,
    bottomBarState: BottomBarState,
) {
    LocalView.current.isInEditMode

    MBAppTheme {
        Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
            BelbetecBottomBarSummary(
                Modifier.align(Alignment.TopCenter),
                bottomBarState = bottomBarState
            )
            // The summary and the controls share the same bottomBarState, so the prize, total
            // wager and stepper values shown always come from one source.
            BelbetecGameBottomBarControls(
                modifier = Modifier.padding(top = 20.dp),
                playButtonState = playButtonState,
                onActionTriggered = onActionTriggered,
                activeButtonContent = activeButtonContent,
                isPreviewMode = isPreviewMode,
                bottomBarState = bottomBarState
            )
        }
    }
}

/**
 * Shows the prize on the left with a small caption under it, and the total wager on the right. The
 * label defaults read string resources and uppercase them, so callers can pass their own text, for
 * example in tests or previews, without needing resources.
 */
@Composable
fun BelbetecBottomBarSummary(
    modifier: Modifier = Modifier,
    bottomBarState: BottomBarState,
    prizeLabel: String = stringResource(R.string.prize).uppercase(),
    totalBetLabel: String = stringResource(R.string.total_bet).uppercase(),
) {
    val frameModifier = modifier
        .fillMaxWidth()
        .padding(horizontal = 16.dp, vertical = 4.dp)

    HorizontalKeyValuePair(
        modifier = frameModifier, // Takes the whole width
        label = {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // An empty currencyContent slot is passed in, so nothing is drawn in that slot
                // next to the prize amount.
                MoneyWithCurrencyLabel(
                    vertical = Alignment.CenterVertically,
                    money = bottomBarState.prize,
                    currency = bottomBarState.currency,
                    moneyTextStyle = TextStyle(
                        fontSize = 14.nonScaledSp,
                        lineHeight = 16.nonScaledSp,
                        fontFamily = FontFamily(Font(R.font.satoshi_regular)),
                        fontWeight = FontWeight(500),
                        color = Color(0xFFEDF1F9),
                        letterSpacing = 0.2.nonScaledSp
                    ),
                    currencyContent = {}
                )
                Text(
                    text = prizeLabel,
                    style = TextStyle(
                        fontSize = 8.nonScaledSp,
                        lineHeight = 10.nonScaledSp,
                        fontFamily = FontFamily(Font(R.font.satoshi_regular)),
                        fontWeight = FontWeight(500),
                        color = Color(0xFFD6DAE2),
                        letterSpacing = 0.4.nonScaledSp
                    )
                )
            }
        },
        value = {
            StepperPointsContent(
                bottomBarState.totalWager,
                totalBetLabel
            )
        },
        horizontalArrangement = Arrangement.SpaceBetween,
    )
}

/**
 * Builds the controls row and overlays the play button on it. The default settings take the draw
 * and bet captions from uppercased string resources. The palette in settings gives both the play
 * button colour for its current state and, through its Active entry, the accent colour for the
 * side controls.
 */
@Composable
fun BelbetecGameBottomBarControls(
    modifier: Modifier = Modifier,
    playButtonState: PlayButtonState,
    onActionTriggered: (BottomBarAction) -> Unit,
    activeButtonContent: @Composable () -> Unit,
    isPreviewMode: Boolean,
    bottomBarState: BottomBarState,
    settings: BottomBarSettings = BottomBarSettings(
        drawLabel = stringResource(id = R.string.stepper_badge_number_of_games).uppercase(),
        betLabel = stringResource(id = R.string.per_bet).uppercase()
    )
) {
    // Casting the game state with as? gives a non-null result only while results are shown. That
    // one nullable value decides, together with the play state, whether both sides show steppers
    // or read-only panels.
    val gameState = bottomBarState.gameState
    val result = gameState as? GameState.ShowingResult

    // When playButtonState changes, the button background moves linearly from the old palette
    // colour to the new one over 100 ms instead of jumping.
    val animatedColor by animateColorAsState(
        settings.buttonColorsPalette[playButtonState],
        animationSpec = tween(durationMillis = 100, easing = LinearEasing),
        label = "BackgroundColorAnimation"
    )

    // Children of a Box are drawn in order. The play button comes after the row, so it is drawn on
    // top of the row's centre while the row stays anchored to the bottom.
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        // Both side controls always get the Active palette colour, whatever the current play
        // state, so only the play button itself changes colour with state.
        HorizontalKeyValuePair(
            modifier = Modifier
                .align(Alignment.BottomStart)
                .fillMaxWidth()
                .background(Color(0xFF1B1B1F))
                .padding(horizontal = 16.dp, vertical = 12.dp), // Takes the whole width
            label = {
                BottomBarStartComposable(
                    result = result,
                    playButtonState = playButtonState,
                    bottomBarState = bottomBarState,
                    onActionTriggered = onActionTriggered,
                    drawLabel = settings.drawLabel,
                    color = settings.buttonColorsPalette[PlayButtonState.Active]
                )
            },
            value = {
                BottomBarEndComposable(
                    result = result,
                    onActionTriggered = onActionTriggered,
                    bottomBarState = bottomBarState,
                    playButtonState = playButtonState,
                    isPreviewMode = isPreviewMode,
                    betLabel = settings.betLabel,
                    color = settings.buttonColorsPalette[PlayButtonState.Active]
                )
            },
            horizontalArrangement = Arrangement.SpaceBetween,
        )
        // The 8dp bottom padding lifts the 64dp button above the bottom edge of the row's dark
        // background.
        PlayButton(
            Modifier
                .align(Alignment.BottomCenter)
                .padding(bottom = 8.dp),
            animatedColor,
            playButtonState,
            activeButtonContent,
            onActionTriggered
        )
    }

}

/**
 * Draws a 64dp rounded square whose content depends on the play state. It reports only
 * BottomBarAction.Play, and never does so while the button is Disabled or BlockedPlay.
 */
@Composable
private fun PlayButton(
    modifier: Modifier,
    containerColor: Color,
    playButtonState: PlayButtonState,
    activeButtonContent: @Composable () -> Unit,
    onActionTriggered: (BottomBarAction) -> Unit
) {
    // Play is ignored while the button is disabled or blocked
    val onPlayTriggered = {
        if (playButtonState !in arrayOf(
                PlayButtonState.Disabled,
                PlayButtonState.BlockedPlay
            )
        ) {
            // The clickable stays attached in every state, so taps still register while Disabled
            // or BlockedPlay; they just produce no action.
            onActionTriggered(BottomBarAction.Play)
        }
    }
    // Background is applied before clickable, so the click area covers the same 64dp square as the
    // coloured shape.
    Box(
        modifier = modifier
            .size(64.dp)
            .background(containerColor, shape = RoundedCornerShape(8.dp))
            .clickable(onClick = onPlayTriggered),
        contentAlignment = Alignment.Center
    ) {
        // Active, Disabled and BlockedPlay all show the caller's content, so in those three states
        // only the animated background colour tells them apart.
        when (playButtonState) {
            PlayButtonState.Active,
            PlayButtonState.Disabled,
            PlayButtonState.BlockedPlay,
                -> {
                activeButtonContent()
            }

            // While a play is in progress the caller's content is swapped for a spinner, so the
            // user cannot see the play label during that time.
            PlayButtonState.InProgress -> {
                CircularProgressIndicator(color = LotoColor.accentBlue)
            }

            // The error state shows a fixed uppercase "X" in the righteous font, with no other
            // error detail.
            PlayButtonState.Error -> {
                Text(
                    text = "X".uppercase(),
                    style = TextStyle(
                        fontSize = 28.nonScaledSp,
                        fontFamily = FontFamily(Font(R.font.righteous_regular))
                    )
                )
            }

            // Turbo on and turbo off draw the same layout, an icon above a "TURBO" caption, but
            // with a different icon and with green instead of the primary colour.
            PlayButtonState.TurboModeOn -> {
                Column(
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Icon(
                        painter = painterResource(R.drawable.ic_turbo_on),
                        contentDescription = "Turbo on",
                        tint = LotoColor.lotoGreen
                    )
                    Spacer(Modifier.height(4.dp))
                    Text(
                        text = "Turbo".uppercase(),
                        style = TextStyle(
                            fontSize = 8.nonScaledSp,
                            lineHeight = 8.nonScaledSp,
                            fontFamily = FontFamily(Font(R.font.satoshi_regular)),
                            fontWeight = FontWeight(600),
                            color = LotoColor.lotoGreen,
                            textAlign = TextAlign.Center,
                            letterSpacing = 0.5.nonScaledSp
                        ),
                    )

                }
            }

            // Turbo off uses the primary colour for both the icon and the caption, so it reads as
            // the neutral counterpart of the green turbo-on state.
            PlayButtonState.TurboModeOff -> {
                Column(
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Icon(
                        painter = painterResource(R.drawable.ic_turbo_off),
                        contentDescription = "Turbo off",
                        tint = LotoColor.primary
                    )
                    Spacer(Modifier.height(4.dp))
                    Text(
                        text = "Turbo".uppercase(),
                        style = TextStyle(
                            fontSize = 8.nonScaledSp,
                            lineHeight = 8.nonScaledSp,
                            fontFamily = FontFamily(Font(R.font.satoshi_regular)),
                            fontWeight = FontWeight(600),
                            color = LotoColor.primary,
                            textAlign = TextAlign.Center,
                            letterSpacing = 0.5.nonScaledSp
                        )
                    )
                }
            }

        }
    }
}

/**
 * Composable for the start content of the bottom bar.
 */
@Composable
fun BottomBarStartComposable(
    modifier: Modifier = Modifier,
    result: GameState.ShowingResult?,
    playButtonState: PlayButtonState,
    bottomBarState: BottomBarState,
    onActionTriggered: (BottomBarAction) -> Unit,
    drawLabel: String,
    color: Color,
) {
    // The Box centres either the stepper or the read-only panel within the space given by the
    // row's label slot.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center,
    ) {
        // BlockedPlay still shows the stepper; only Disabled, or a result being shown, switches
        // this side to the read-only panel.
        val showDrawControls =
            playButtonState != PlayButtonState.Disabled && result == null
        if (showDrawControls) {
            // Minus and plus map straight to the draw-count actions; the stepper itself keeps no
            // count, and shows numberOfDrawsSelected from the state.
            NewStepper(
                onMinusPressed = { onActionTriggered(BottomBarAction.DecreaseNumberOfGames) },
                onPlusPressed = { onActionTriggered(BottomBarAction.IncreaseNumberOfGames) },
                enabledBackgroundColor = Color(0xFF474746),
                enabledIconColor = color,
                content = { StepperAmountContent(bottomBarState.numberOfDrawsSelected, drawLabel) }
            )
        } else {
            // The current draw is stored from zero, so one is added for display. For example,
            // currentDraw 2 with totalDraws 5 reads "3/5". When there is no result (Disabled
            // without results), the text is "0" with no suffix.
            val annotatedText = buildAnnotatedString {
                withStyle(
                    style = SpanStyle(
                        color = color,
                        fontSize = 14.nonScaledSp,
                        fontWeight = FontWeight(700)
                    )
                ) {
                    append((result?.currentDraw?.plus(1) ?: 0).toString())
                }
                val totalDraws = result?.totalDraws ?: 0
                // The "/total" suffix is added only for a run of more than one draw, so a single
                // draw shows just "1" rather than "1/1".
                if (totalDraws > 1) {
                    withStyle(
                        style = SpanStyle(
                            color = Color(0xFFF2F0EF),
                            fontSize = 8.nonScaledSp,
                            fontWeight = FontWeight(500)
                        )
                    ) {
                        append("/" + result?.totalDraws)
                    }
                }
            }

            // The panel has a fixed 116x32 dp size that matches the wager panel on the other side,
            // so the two read-only panels stay balanced around the play button.
            Column(
                modifier = Modifier
                    .width(116.dp)
                    .height(32.dp)
                    .background(
                        color = Color(0xFF262529),
                        shape = RoundedCornerShape(size = 8.dp)
                    ),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Center
            ) {
                Text(
                    annotatedText,
                    style = TextStyle(
                        textAlign = TextAlign.Center,
                        fontFamily = FontFamily(Font(R.font.satoshi_regular))
                    )
                )
                Text(
                    text = drawLabel,
                    style = TextStyle(
                        fontSize = 8.nonScaledSp,
                        lineHeight = 10.nonScaledSp,
                        fontFamily = FontFamily(Font(R.font.satoshi_regular)),
                        fontWeight = FontWeight(500),
                        color = Color(0xFFDBDAD9),
                        textAlign = TextAlign.Center,
                        letterSpacing = 0.4.nonScaledSp
                    )
                )
            }
        }
    }
}

/**
 * Composable for the end content of the bottom bar.
 */
@Composable
fun BottomBarEndComposable(
    modifier: Modifier = Modifier,
    result: GameState.ShowingResult?,
    onActionTriggered: (BottomBarAction) -> Unit,
    bottomBarState: BottomBarState,
    playButtonState: PlayButtonState,
    isPreviewMode: Boolean,
    betLabel: String,
    color: Color,
) {
    // This uses the same condition as the draw side, so both sides switch between steppers and
    // read-only panels together.
    val showWagerControls =
        playButtonState != PlayButtonState.Disabled && result == null
    if (showWagerControls) {
        // The wager stepper sends only increase and decrease actions; the amount shown comes from
        // wagerSelected, so it changes only when the caller updates the state.
        NewStepper(
            onMinusPressed = { onActionTriggered(BottomBarAction.DecreaseWager) },
            onPlusPressed = { onActionTriggered(BottomBarAction.IncreaseWager) },
            enabledBackgroundColor = Color(0xFF474746),
            enabledIconColor = color,
            content = { StepperPointsContent(bottomBarState.wagerSelected, betLabel) }
        )
    } else {
        // The read-only panel shows the same wagerSelected value and caption as the stepper,
        // inside a fixed box that matches the draw-side panel.
        Column(
            modifier = Modifier
                .width(116.dp)
                .height(32.dp)
                .background(
                    color = Color(0xFF262529),
                    shape = RoundedCornerShape(size = 8.dp)
                ),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center
        ) {
            StepperPointsContent(bottomBarState.wagerSelected, betLabel)
        }
    }
}
