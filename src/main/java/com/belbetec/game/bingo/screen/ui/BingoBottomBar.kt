/*
 * Draws a bingo screen's bottom bar as three stacked layers: a top row with the prize and the
 * total wager, a lower row with a start slot for the number of cards and an end slot for the
 * per-card wager, and a square play button over the bottom centre. BingoBottomBar is the entry
 * point: it turns the play button state into an animated background colour and hands both to
 * PlayButton, while BottomBarStartComposable and BottomBarEndComposable pick their layout from
 * BingoBarMode. No composable here keeps state; each only reads the BottomBarState it is given,
 * and every tap, whether from a stepper or the play button, leaves through the one
 * onActionTriggered callback as a BottomBarAction.
 */
package com.belbetec.game.bingo.screen.ui

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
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
import com.belbetec.design.R as DesignR
import com.belbetec.design.component.bottombar.BottomBarAction
import com.belbetec.design.component.bottombar.BottomBarState
import com.belbetec.design.component.keyvaluepair.HorizontalKeyValuePair
import com.belbetec.design.component.moneylabel.MoneyWithCurrencyLabel
import com.belbetec.design.component.stepper.NewStepper
import com.belbetec.design.component.stepper.StepperPointsContent
import com.belbetec.design.mb.theme.MBAppTheme
import com.belbetec.design.theme.LotoColor
import com.belbetec.design.utils.nonScaledSp
import com.belbetec.game.bingo.R
import com.belbetec.game.bingo.screen.BingoBaseTheme
import com.belbetec.game.bingo.screen.mainBingoTheme
import com.belbetec.game.bingo.screen.model.BingoBarMode
import com.belbetec.game.bingo.screen.model.BingoPlayButtonState

/**
 * Lays out the whole bar. activeButtonContent is what the play button shows in the Active and
 * Disabled states. colorTheme only supplies the lower row's background. The shown values change
 * only when the caller passes a new bottomBarState, usually after handling an action sent through
 * onActionTriggered.
 */
@Composable
fun BingoBottomBar(
    playButtonState: BingoPlayButtonState,
    bingoBarMode: BingoBarMode,
    onActionTriggered: (BottomBarAction) -> Unit,
    isPreviewMode: Boolean,
    bottomBarState: BottomBarState,
    colorTheme: BingoBaseTheme,
    activeButtonContent: @Composable () -> Unit
) {
    // The colour target changes with playButtonState and animates over 100 ms with linear easing
    // and no delay. For example, a switch from Active to Hidden fades the button's square from the
    // primary colour to transparent instead of removing it at once. Disabled uses the same dark
    // blue as the Lobby boxes below.
    val backgroundColor by animateColorAsState(
        targetValue = when (playButtonState) {
            BingoPlayButtonState.Active -> MaterialTheme.colorScheme.primary
            BingoPlayButtonState.Hidden -> Color.Transparent
            BingoPlayButtonState.Error -> LotoColor.error
            BingoPlayButtonState.Disabled -> Color(0xFF2A2F8B)
        },
        animationSpec = tween(100, 0, LinearEasing),
        label = "BackgroundColorAnimation",
    )

    // Children of this Box are drawn in order, so the play button, which comes last, is painted
    // over both rows where they overlap.
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.TopStart,
    ) {
        // The top row is pinned to the top edge. SpaceBetween pushes the prize column to the start
        // side and the total wager to the end side.
        HorizontalKeyValuePair(
            modifier = Modifier
                .align(Alignment.TopCenter)
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 4.dp),
            label = {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The amount is drawn with a fixed light colour and non-scaled sizes, so the
                    // user's font scale does not grow it. An empty currencyContent lambda is
                    // passed, so nothing is supplied for that slot.
                    MoneyWithCurrencyLabel(
                        vertical = Alignment.CenterVertically,
                        money = bottomBarState.prize,
                        currency = bottomBarState.currency,
                        moneyTextStyle = TextStyle(
                            color = Color(0xFFEDF1F9),
                            fontSize = 14.nonScaledSp,
                            fontFamily = FontFamily(Font(DesignR.font.satoshi_regular)),
                            fontWeight = FontWeight.W500,
                            letterSpacing = 0.2.nonScaledSp,
                            lineHeight = 16.nonScaledSp
                        ),
                        currencyContent = {}
                    )

                    // The caption under the prize comes from the design module's string resource
                    // and is uppercased at display time, so the resource itself can stay in normal
                    // case.
                    Text(
                        text = stringResource(id = DesignR.string.prize).uppercase(),
                        style = TextStyle(
                            fontSize = 8.nonScaledSp,
                            lineHeight = 10.nonScaledSp,
                            color = Color(0xFFD6DAE2),
                            fontFamily = FontFamily(Font(DesignR.font.satoshi_regular)),
                            fontWeight = FontWeight.W500,
                            letterSpacing = 0.4.nonScaledSp
                        )
                    )
                }
            },
            value = {
                StepperPointsContent(
                    points = bottomBarState.totalWager,
                    label = stringResource(id = R.string.bingo_total_wager).uppercase()
                )
            },
            horizontalArrangement = Arrangement.SpaceBetween
        )
        // The lower row is pinned to the bottom edge and takes the theme background across the
        // full width. Because the play button is also aligned to BottomCenter, it sits between
        // this row's start and end slots.
        HorizontalKeyValuePair(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .background(colorTheme.backgroundColor)
                .padding(horizontal = 16.dp, vertical = 12.dp),
            label = {
                BottomBarStartComposable(
                    bingoBarMode = bingoBarMode,
                    bottomBarState = bottomBarState,
                    onActionTriggered = onActionTriggered,
                )
            },
            value = {
                BottomBarEndComposable(
                    onActionTriggered = onActionTriggered,
                    bottomBarState = bottomBarState,
                    bingoBarMode = bingoBarMode,
                    isPreviewMode = isPreviewMode,
                )
            },
            horizontalArrangement = Arrangement.SpaceBetween
        )

        // The top padding of 20 dp and bottom padding of 8 dp place the 64 dp button against the
        // bottom edge of the Box.
        PlayButton(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(top = 20.dp, bottom = 8.dp),
            backgroundColor = backgroundColor,
            state = playButtonState,
            activeButtonContent = activeButtonContent,
            onActionTriggered = onActionTriggered
        )
    }
}

/**
 * Draws a fixed 64 dp square with 8 dp rounded corners in the colour handed in by BingoBottomBar.
 * It receives the state only to choose its content and whether it accepts taps; it does not
 * animate anything itself.
 */
@Composable
private fun PlayButton(
    modifier: Modifier,
    backgroundColor: Color,
    state: BingoPlayButtonState,
    activeButtonContent: @Composable () -> Unit,
    onActionTriggered: (BottomBarAction) -> Unit
) {
    // The clickable modifier is added through then() only when the state is not Hidden. In the
    // Hidden state the square is transparent and has no tap handling.
    Box(
        modifier = modifier
            .size(64.dp)
            .background(
                color = backgroundColor,
                shape = RoundedCornerShape(8.dp)
            )
            .then(
                if (state != BingoPlayButtonState.Hidden) {
                    Modifier.clickable {
                        // Only Disabled blocks the Play action. Active and Error send it, and
                        // Hidden has no clickable area, so taps reach the stepper row beneath.
                        if (state != BingoPlayButtonState.Disabled) {
                            onActionTriggered(BottomBarAction.Play)
                        }
                    }
                } else {
                    Modifier
                }
            ),
        contentAlignment = Alignment.Center
    ) {
        // Both Active and Disabled show the caller's content. Only the background colour and the
        // guard in the click handler tell them apart.
        when (state) {
            BingoPlayButtonState.Active -> {
                activeButtonContent()
            }

            BingoPlayButtonState.Disabled -> {
                activeButtonContent()
            }

            // The Error state replaces the caller's content with a large fixed glyph in another
            // font. The error colour behind it comes from the animated background.
            BingoPlayButtonState.Error -> {
                Text(
                    text = "X".uppercase(),
                    style = TextStyle(
                        fontSize = 28.nonScaledSp,
                        fontFamily = FontFamily(Font(DesignR.font.righteous_regular)),
                    )
                )
            }
            BingoPlayButtonState.Hidden -> {
                // Empty - no content
            }
        }
    }
}

/**
 * Fills the start slot with the number of cards. In Lobby mode it is a fixed 116 by 32 dp box with
 * no buttons, so it sends no actions. In any other mode it is a stepper whose minus and plus send
 * DecreaseNumberOfGames and IncreaseNumberOfGames.
 */
@Composable
fun BottomBarStartComposable(
    modifier: Modifier = Modifier,
    bingoBarMode: BingoBarMode,
    bottomBarState: BottomBarState,
    onActionTriggered: (BottomBarAction) -> Unit,

    ) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        when (bingoBarMode) {
            BingoBarMode.Lobby -> {
                // The dark blue box matches the Disabled play button colour and the end slot's
                // Lobby box, so both slots line up in size.
                Column(
                    modifier = Modifier
                        .width(116.dp)
                        .height(32.dp)
                        .background(
                            color = Color(0xFF2A2F8B),
                            shape = RoundedCornerShape(8.dp)
                        ),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // numberOfDrawsSelected is already a string in the state and is shown as
                    // given, with no formatting or counting done here.
                    Text(
                        text = bottomBarState.numberOfDrawsSelected,
                        style = TextStyle(
                            fontSize = 14.nonScaledSp,
                            fontFamily = FontFamily(Font(DesignR.font.satoshi_bold)),
                            textAlign = TextAlign.Center,
                            color = mainBingoTheme.greyTextColor
                        )
                    )
                    Text(
                        text = stringResource(R.string.cards).uppercase(),
                        style = TextStyle(
                            fontSize = 8.nonScaledSp,
                            fontFamily = FontFamily(Font(DesignR.font.satoshi_medium)),
                            color = mainBingoTheme.greyTextColor,
                            textAlign = TextAlign.Center
                        )
                    )
                }
            }

            else -> {
                // The stepper only reports presses. The count it shows changes only after the
                // caller updates bottomBarState in response to the action.
                NewStepper(
                    onMinusPressed = {
                        onActionTriggered(BottomBarAction.DecreaseNumberOfGames)
                    },
                    onPlusPressed = {
                        onActionTriggered(BottomBarAction.IncreaseNumberOfGames)
                    },
                    enabledBackgroundColor = Color(0xFF474746),
                    content = { entryOffset ->
                        Column(
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            Text(
                                text = buildAnnotatedString {
                                    // Size and font are set through a span on the appended text,
                                    // while the colour comes from the outer TextStyle, so the two
                                    // styles merge on the same run.
                                    withStyle(
                                        style = SpanStyle(
                                            fontSize = 14.nonScaledSp,
                                            fontFamily = FontFamily(Font(DesignR.font.satoshi_bold))
                                        )
                                    ) {
                                        append(bottomBarState.numberOfDrawsSelected)
                                    }
                                },
                                style = TextStyle(
                                    color = mainBingoTheme.greyTextColor
                                )
                            )
                            Text(
                                modifier = Modifier,
                                text = stringResource(R.string.cards).uppercase(),
                                style = TextStyle(
                                    fontSize = 8.nonScaledSp,
                                    fontFamily = FontFamily(Font(DesignR.font.satoshi_medium)),
                                    color = mainBingoTheme.greyTextColor,
                                    textAlign = TextAlign.Center
                                )
                            )
                        }
                    },
                    plusIcon = ImageVector.vectorResource(id = R.drawable.ic_random),
                    minusIcon = ImageVector.vectorResource(id = R.drawable.ic_revert)
                )
            }
        }
    }
}

@Composable
fun CardCounter() {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
    }
}


/**
 * Fills the end slot with the per-card wager. It follows the same pattern as the start slot: a
 * static 116 by 32 dp box in Lobby mode, and otherwise a stepper whose minus and plus send
 * DecreaseWager and IncreaseWager.
 */
@Composable
fun BottomBarEndComposable(
    modifier: Modifier = Modifier,
    onActionTriggered: (BottomBarAction) -> Unit,
    bottomBarState: BottomBarState,
    bingoBarMode: BingoBarMode,
    isPreviewMode: Boolean,
) {
    when (bingoBarMode) {
        BingoBarMode.Lobby -> {
            Column(
                modifier = Modifier
                    .width(116.dp)
                    .height(32.dp)
                    .background(
                        color = Color(0xFF2A2F8B),
                        shape = RoundedCornerShape(8.dp)
                    ),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // In Lobby mode the wager is shown through the same StepperPointsContent the
                // stepper uses, so the text looks the same whether or not the buttons are present.
                StepperPointsContent(
                    points = bottomBarState.wagerSelected,
                    label = stringResource(DesignR.string.per_card).uppercase()
                )
            }
        }

        else -> {
            // The content lambda reads wagerSelected from the state on each composition, so a new
            // state passed by the caller updates the figure between the buttons.
            NewStepper(
                onMinusPressed = {
                    onActionTriggered(BottomBarAction.DecreaseWager)
                },
                onPlusPressed = {
                    onActionTriggered(BottomBarAction.IncreaseWager)
                },
                enabledBackgroundColor = Color(0xFF474746),
                content = {
                    StepperPointsContent(
                        points = bottomBarState.wagerSelected,
                        label = stringResource(DesignR.string.per_card).uppercase()
                    )
                }
            )
        }
    }
}

@Composable
@Preview
private fun PreviewTurbo() {

    MBAppTheme {

    }
}
