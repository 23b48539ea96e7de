/*
 * Builds the slots screen's bottom control bar as a 112dp ConstraintLayout anchored to the bottom
 * of the enclosing Box. A round play button sits in the centre over a tinted bar image, with a
 * draws stepper on the left and a wager stepper on the right. A pay-table button sits above the
 * left stepper and a total-bet label above the right one. User input leaves only through
 * onActionTriggered as SlotsAction values, while PlayButtonState sets the play button colours and
 * whether the steppers accept taps. Three LaunchedEffect animations, each started once on first
 * composition, write into remembered state that offset modifiers read, so the bar slides up and
 * its controls move in from below and from the sides. The private helpers return content lambdas
 * or draw labels chosen by theme, window size class and locale; many fake outlined text by
 * stacking a stroked copy under a filled copy.
 */
package com.belbetec.game.slots.screen.ui.bottom

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animate
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.FloatingActionButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import com.belbetec.base.util.orElse
import com.belbetec.base.util.toMoneyFormat
import com.belbetec.design.R as DesignR
import com.belbetec.design.R as belbeTecDesign
import com.belbetec.design.WindowSizeInfo
import com.belbetec.design.component.stepper.Stepper
import com.belbetec.design.mb.theme.MBAppTheme
import com.belbetec.design.theme.LotoColor
import com.belbetec.game.slots.R
import com.belbetec.game.slots.R as LR
import com.belbetec.game.slots.screen.SlotsAction
import com.belbetec.game.slots.screen.model.PlayButtonState
import com.belbetec.game.slots.screen.model.SlotResultSpin
import com.belbetec.game.slots.screen.model.SlotsScreenState
import com.belbetec.game.slots.screen.model.SlotsTurboMode
import com.belbetec.game.slots.screen.model.SlotsViewState
import com.belbetec.game.slots.screen.ui.theme.SlotBaseTheme
import com.belbetec.game.slots.screen.ui.theme.SlotsGameTheme
import com.belbetec.game.slots.util.map
import java.math.BigDecimal
import java.util.Locale

/**
 * Must be called inside a BoxScope because the bar aligns itself to BottomCenter of that Box.
 * isPreviewMode turns off the offsets of the inner controls, while the slide of the whole bar is
 * turned off only by the view's edit mode.
 */
@Composable
fun BoxScope.SlotsBottomBar(
    playButtonState: PlayButtonState,
    onActionTriggered: (SlotsAction) -> Unit,
    isPreviewMode: Boolean,
    viewState: SlotsViewState,
    colorTheme: SlotBaseTheme,
    windowSizeInfo: WindowSizeInfo
) {
    // True when the view is drawn by a layout editor preview; the bar offset below then stays at
    // 0dp, so the bar is visible without running the slide animation.
    val isInEditMode = LocalView.current.isInEditMode

    // Fraction of the bar height the bar is pushed down; animated to 0 so the bar slides in.
    val slideProgress = remember { mutableFloatStateOf(1f) }
    // Non-null only while the screen state is ShowingResult; any other state gives null through
    // the safe cast, which keeps both result overlays at the end of the bar hidden.
    val screenResult = viewState.screenState as? SlotsScreenState.ShowingResult

    // Keyed on Unit, so the slide runs once when the bar enters composition and recomposition does
    // not restart it; a new run needs the bar to leave and re-enter composition.
    LaunchedEffect(Unit) {
        // Linear tween from 1 to 0 over 500ms after a 150ms delay. For example, 400ms after start
        // the animation is 250ms in, the progress is 0.5 and the bar sits 56dp below its final
        // place.
        animate(
            initialValue = 1f,
            targetValue = 0f,
            animationSpec = tween(
                durationMillis = 500,
                delayMillis = 150,
                easing = LinearEasing
            )
        ) { value, _ ->
            slideProgress.floatValue = value
        }
    }

    // The fixed 112dp height lets the slide offset below move the whole bar exactly its own height
    // out of view. Every child is placed through createRefs constraints instead of nested rows and
    // columns.
    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
            .align(Alignment.BottomCenter)
            .height(112.dp)
            .offset(
                y = if (isInEditMode) {
                    0.dp
                } else {
                    // Reading floatValue here makes the layout follow the animation: at progress 1
                    // the bar is pushed its full 112dp down, and at 0 it rests in place.
                    112.dp * slideProgress.floatValue
                }
            )
    ) {

        // The destructured references are only anchors for the linkTo calls below. The two bonus
        // references hold the draw counter and the turbo button that appear after a result.
        val (playButton,
            playButtonBackgroundImage,
            drawsStepper,
            wagerStepper,
            payTableButton,
            totalLabelContainer,
            bonusWinsResultLabel,
            bonusWinsSizeResultLabel) = createRefs()

        // Target container colour of the play button for each state. InProgress and Disabled share
        // the same surface colour, so only the content tint chosen further down tells them apart.
        val buttonTintColor = when (playButtonState) {
            PlayButtonState.Active -> MaterialTheme.colorScheme.primary
            PlayButtonState.InProgress -> MaterialTheme.colorScheme.surfaceContainerHigh
            PlayButtonState.Disabled -> MaterialTheme.colorScheme.surfaceContainerHigh
            PlayButtonState.Error -> LotoColor.error
            PlayButtonState.TurboMode -> LotoColor.lotoGreen
        }

        // Animates towards buttonTintColor whenever playButtonState changes, taking 300ms with no
        // delay. A switch from Active to TurboMode therefore fades from the primary colour to
        // green instead of jumping.
        val backgroundColor = animateColorAsState(
            targetValue = buttonTintColor,
            label = "BackgroundColorAnimation",
            animationSpec = tween(
                durationMillis = 300,
                delayMillis = 0,
                easing = LinearEasing
            )
        )

        // Vertical offset shared by the pay-table button, the total label and the play button. It
        // starts 100dp below their resting places.
        val upDownOffset = remember { mutableStateOf(100.dp) }
        LaunchedEffect(Unit) {
            // No animationSpec is given, so animate uses its default spring and the end time
            // follows the spring rather than a fixed duration. Each frame's plain float value is
            // turned into dp before it is stored.
            animate(initialValue = 100f, targetValue = 0f) { value, _ ->
                upDownOffset.value = value.dp
            }
        }

        // Horizontal offset of the steppers; they move in from the sides.
        val stepperOffset = remember { mutableStateOf((-250).dp) }
        // Runs once alongside the other entry effects. The same value is applied as x to the draws
        // stepper and negated for the wager stepper, so at -250dp one starts 250dp to the left of
        // its place and the other 250dp to the right.
        LaunchedEffect(Unit) {
            animate(initialValue = -250f, targetValue = 0f) { value, _ ->
                stepperOffset.value = value.dp
            }
        }

        // Used only as the ripple colour of the pay-table button. The when must cover every
        // SlotsGameTheme value, so adding a theme needs a branch here.
        val playButtonColors = when (viewState.theme) {
            SlotsGameTheme.JADENM -> colorTheme.accent
            SlotsGameTheme.AIR_BIDEN -> Color.White
        }

        // Pay-table button: it is clipped to a 16dp rounded shape before clickable, and the
        // padding applied after clickable lies inside the tap area.
        Box(
            modifier = Modifier
                .clip(RoundedCornerShape(16.dp))
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(bounded = false, color = playButtonColors),
                    onClick = { onActionTriggered(SlotsAction.OnPayTableClicked) }
                )
                .padding(start = 16.dp, end = 16.dp)
                .offset(y = if (isPreviewMode) 0.dp else upDownOffset.value)
                .constrainAs(payTableButton) {
                    // Anchored to the left edge of the bar image, just above the draws stepper.
                    start.linkTo(playButtonBackgroundImage.start)
                    bottom.linkTo(drawsStepper.top)
                }
        ) {
            // On large windows the content depends on theme and on the default JVM locale
            // language. AIR_BIDEN uses the Slot3 helpers and every other theme the Slot4 helpers;
            // "en" picks the overlapping Box layout, and any other language picks the Row layout.
            if (windowSizeInfo.sizeClass == WindowSizeInfo.WindowSizeClassType.Large) {
                Column(
                    horizontalAlignment = Alignment.End,
                    verticalArrangement = Arrangement.Top,
                    modifier = Modifier
                        .wrapContentSize()
                        .align(Alignment.Center),
                    content = when (viewState.theme) {
                        SlotsGameTheme.AIR_BIDEN -> when (Locale.getDefault().language) {
                            "en" -> payTableButtonSlot3LargeEnglish(colorTheme)
                            else -> payTableButtonSlot3LargeNonEnglish(colorTheme)
                        }

                        else -> when (Locale.getDefault().language) {
                            "en" -> payTableButtonSlot4LargeEnglish(colorTheme)
                            else -> payTableButtonSlot4LargeNonEnglish(colorTheme)
                        }
                    }
                )
            } else {
                // Smaller windows use only the Slot3 helpers. AIR_BIDEN always gets the Row
                // variant whatever the locale, while other themes follow the language check.
                Column(
                    horizontalAlignment = Alignment.End,
                    verticalArrangement = Arrangement.Top,
                    modifier = Modifier
                        .wrapContentSize()
                        .align(Alignment.Center),
                    content = when (viewState.theme) {
                        SlotsGameTheme.AIR_BIDEN -> payTableButtonSlot3LargeNonEnglish(colorTheme)

                        else -> when (Locale.getDefault().language) {
                            "en" -> payTableButtonSlot3LargeEnglish(colorTheme)
                            else -> payTableButtonSlot3LargeNonEnglish(colorTheme)
                        }
                    }
                )
            }
        }

        // Total-bet label, anchored to the right edge of the bar image just above the wager
        // stepper and moving with the shared vertical offset.
        Box(
            modifier = Modifier
                .padding(start = 16.dp, end = 16.dp)
                .offset(y = if (isPreviewMode) 0.dp else upDownOffset.value)
                .constrainAs(totalLabelContainer) {
                    end.linkTo(playButtonBackgroundImage.end)
                    bottom.linkTo(wagerStepper.top)
                }
        ) {
            // Large windows draw an amount stacked over its caption; smaller windows draw a
            // caption followed by the amount from a returned RowScope lambda.
            if (windowSizeInfo.sizeClass == WindowSizeInfo.WindowSizeClassType.Large) {
                when (viewState.theme) {
                    SlotsGameTheme.JADENM -> {
                        TotalLabelBigSlot4(viewState, colorTheme)
                    }

                    SlotsGameTheme.AIR_BIDEN -> {
                        TotalLabelBigSlot3(viewState)
                    }
                }
            } else {
                Row(
                    modifier = Modifier,
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start,
                    content = when (viewState.theme) {
                        SlotsGameTheme.JADENM -> totalLabelSmallSlot4(viewState, colorTheme)
                        SlotsGameTheme.AIR_BIDEN -> totalLabelSmallSlot3(viewState)
                    }
                )
            }
        }

        // Content tint of the play button for each state. TurboMode pairs the primary colour with
        // the green container, and only Disabled uses the disabled icon colour.
        val colorButtonTint = when (playButtonState) {
            PlayButtonState.Active -> LotoColor.textDark
            PlayButtonState.InProgress -> LotoColor.textDark
            PlayButtonState.Disabled -> LotoColor.iconLightDisabled
            PlayButtonState.Error -> LotoColor.textDark
            PlayButtonState.TurboMode -> LotoColor.primary
        }

        // Fifty percent corners on each side turn a square button fully round.
        val shape = RoundedCornerShape(50)

        // The 32dp bottom padding lifts the button above the vertical centre of the 112dp bar, so
        // it rises over the top edge of the 74dp bar image. Taps send Play in every state; what
        // happens next is left to the handler of the action.
        FloatingActionButton(
            onClick = { onActionTriggered(SlotsAction.Play) },
            modifier = Modifier
                .padding(bottom = 32.dp)
                .offset(
                    y = if (isPreviewMode) 0.dp else upDownOffset.value
                )
                .constrainAs(playButton) {
                    // Linked to the parent on all four sides, so the button is centred both ways
                    // before the padding and offset shift it.
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    bottom.linkTo(parent.bottom)
                },
            shape = shape,
            containerColor = backgroundColor.value,
            contentColor = colorButtonTint,
            elevation = FloatingActionButtonDefaults.bottomAppBarFabElevation(
                defaultElevation = 8.dp,
                pressedElevation = 0.dp
            ),
        ) {
            // The icon is chosen from the same state that drives the colours.
            PlayIcon(playButtonState = playButtonState)
        }

        // The steppers accept input only in the Active state; a spin in progress, an error, turbo
        // mode or a disabled button all lock the draw and wager counts.
        val isEnabled = when (playButtonState) {
            PlayButtonState.Active -> true
            PlayButtonState.InProgress -> false
            PlayButtonState.Disabled -> false
            PlayButtonState.Error -> false
            PlayButtonState.TurboMode -> false
        }

        // Bar background drawn with FillWidth across the full width at 74dp and tinted with the
        // theme's control background. Both steppers and the labels above them are anchored to it.
        Image(
            painter = painterResource(id = com.belbetec.playerapp.base.R.drawable.ic_play_bar),
            contentDescription = null,
            contentScale = ContentScale.FillWidth,
            colorFilter = ColorFilter.tint(color = colorTheme.controlBackground),
            modifier = Modifier
                .fillMaxWidth()
                .height(74.dp)
                .constrainAs(playButtonBackgroundImage) {
                    // Only the bottom is constrained, so the image hugs the bottom of the 112dp
                    // layout and leaves 38dp above it for the raised controls.
                    bottom.linkTo(parent.bottom)
                }
        )

        // Shows the number of draws as text; when numberOfDrawsSelected is null the safe call
        // gives null and "-" is passed to orElse as the fallback. Plus and minus only send
        // actions: this code never changes the count, so a new value must arrive back through
        // viewState.
        Stepper(
            value = viewState.numberOfDrawsSelected?.toString().orElse("-"),
            modifier = Modifier
                .offset(x = if (isPreviewMode) 0.dp else stepperOffset.value)
                .constrainAs(drawsStepper) {
                    // Bottom-aligned with the bar image at its left edge; the wager stepper copies
                    // this stepper's top, so both sit on one line.
                    start.linkTo(playButtonBackgroundImage.start)
                    bottom.linkTo(playButtonBackgroundImage.bottom)
                },
            onPlusPressed = { onActionTriggered(SlotsAction.IncreaseNumberOfGames) },
            onMinusPressed = { onActionTriggered(SlotsAction.DecreaseNumberOfGames) },
            enabled = isEnabled,
            iconTint = LotoColor.primary,
            font = Font(DesignR.font.righteous_regular),
        )

        // The wager stepper is wrapped in a Box so the per-line caption can be aligned to the
        // stepper's bottom centre.
        Box(
            modifier = Modifier
                .offset(x = if (isPreviewMode) 0.dp else -stepperOffset.value)
                .constrainAs(wagerStepper) {
                    // Right edge of the bar image, with its top tied to the draws stepper's top
                    // rather than to the image.
                    end.linkTo(playButtonBackgroundImage.end)
                    top.linkTo(drawsStepper.top)
                }
        ) {
            // Same enable rule and "-" fallback as the draws stepper, with the wager shown in
            // money format.
            Stepper(
                value = viewState.wagerSelected?.toMoneyFormat().orElse("-"),
                onPlusPressed = { onActionTriggered(SlotsAction.IncreaseWager) },
                onMinusPressed = { onActionTriggered(SlotsAction.DecreaseWager) },
                enabled = isEnabled,
                iconTint = LotoColor.primary,
                font = Font(DesignR.font.righteous_regular),
            )

            // Per-line caption under the wager value. It is made fully transparent instead of
            // removed whenever turbo mode is not Normal, so it keeps its space and the stepper
            // does not move. The same turbo condition also gates the result overlays.
            Text(
                text = stringResource(LR.string.slots_per_line).uppercase(),
                modifier = Modifier
                    .padding(top = 28.dp)
                    .align(Alignment.BottomCenter)
                    .alpha(if (viewState.turboMode != SlotsTurboMode.Normal) 0f else 1f)
                    .background(
                        color = colorTheme.perLineLabelBackground,
                        shape = RoundedCornerShape(15.dp)
                    )
                    .padding(
                        start = 8.dp,
                        top = 1.dp,
                        end = 8.dp,
                        bottom = 1.dp
                    ),
                style = TextStyle(
                    color = colorTheme.controlBackground,
                    fontSize = 9.sp,
                    fontFamily = FontFamily(Font(DesignR.font.roboto_regular)),
                    fontWeight = FontWeight(700),
                    textAlign = TextAlign.Center,
                    letterSpacing = 0.9.sp,
                )
            )
        }

        // Both overlays appear only while a result is shown and turbo mode is not Normal, and they
        // fade in and out. Being composed later, they are drawn on top of the pay-table button and
        // the total label that share the space above the steppers.
        AnimatedVisibility(
            visible = screenResult != null && viewState.turboMode != SlotsTurboMode.Normal,
            modifier = Modifier
                .constrainAs(bonusWinsResultLabel) {
                    // Left-aligned with the draws stepper and ending at its top, the same spot the
                    // pay-table button occupies.
                    start.linkTo(drawsStepper.start)
                    bottom.linkTo(drawsStepper.top)
                },
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            // Receives the nullable result as it is; the visible condition above is what limits
            // this overlay to the ShowingResult state.
            SlotsBottomBarDrawCounter(screenResult, viewState)
        }

        AnimatedVisibility(
            visible = screenResult != null && viewState.turboMode != SlotsTurboMode.Normal,
            modifier = Modifier
                .constrainAs(bonusWinsSizeResultLabel) {
                    // Right-aligned with the wager stepper, with its bottom on the draws stepper's
                    // top, so both overlays share one row.
                    end.linkTo(wagerStepper.end)
                    bottom.linkTo(drawsStepper.top)
                },
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            // Also receives the action callback, so input from this overlay leaves through
            // onActionTriggered too.
            SlotsBottomBarTurboButton(viewState, onActionTriggered)
        }
    }
}

/**
 * Returns RowScope content instead of emitting UI, so the caller can pass it directly as Row
 * content. Caption and amount are single plain texts with no outline; Kotlin's uppercase() without
 * a locale is locale-invariant, the same as the uppercase(Locale.ROOT) used elsewhere.
 */
@Composable
private fun totalLabelSmallSlot3(
    viewState: SlotsViewState
): @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.slots_total_bet).uppercase(),
        style = TextStyle(
            color = Color.White,
            fontSize = 12.sp,
            fontFamily = FontFamily(Font(DesignR.font.righteous_regular)),
        ),
    )
    Text(
        modifier = Modifier
            .padding(start = 8.dp),
        text = viewState.totalBet.toMoneyFormat(),
        style = TextStyle(
            color = MaterialTheme.colorScheme.primary,
            fontSize = 21.sp,
            fontFamily = FontFamily(Font(DesignR.font.righteous_regular)),
        ),
    )
}

// Each label is drawn twice: a stroked outline underneath and the filled text on top.
private fun totalLabelSmallSlot4(
    viewState: SlotsViewState,
    colorTheme: SlotBaseTheme
): @Composable RowScope.() -> Unit = {
    Box {
        // Stroke width is in pixels and is centred on the glyph edges, so a 12f stroke reaches 6px
        // outside each letter. The white copy drawn next covers the inner half and leaves a 6px
        // outline.
        Text(
            text = stringResource(R.string.slots_total_bet).uppercase(),
            style = TextStyle(
                color = colorTheme.controlBackground,
                fontSize = 12.sp,
                fontFamily = FontFamily(Font(DesignR.font.righteous_regular)),
                drawStyle = Stroke(
                    width = 12f,
                    join = StrokeJoin.Round
                )
            )
        )
        // Must match the stroked copy's text, size and font, otherwise the fill and the outline
        // drift apart.
        Text(
            text = stringResource(R.string.slots_total_bet).uppercase(),
            style = TextStyle(
                color = Color.White,
                fontSize = 12.sp,
                fontFamily = FontFamily(Font(DesignR.font.righteous_regular)),
            ),
        )
    }
    Box {
        // The 8dp start padding is repeated on both copies of the amount; leaving it off one copy
        // would shift its outline 8dp away from its fill.
        Text(
            text = viewState.totalBet.toMoneyFormat(),
            modifier = Modifier.padding(start = 8.dp),
            style = TextStyle(
                color = colorTheme.controlBackground,
                fontSize = 21.sp,
                fontFamily = FontFamily(Font(DesignR.font.righteous_regular)),
                drawStyle = Stroke(
                    width = 12f,
                    join = StrokeJoin.Round
                )
            )
        )
        // Filled in the theme's primary colour on top of the controlBackground outline.
        Text(
            modifier = Modifier
                .padding(start = 8.dp),
            text = viewState.totalBet.toMoneyFormat(),
            style = TextStyle(
                color = MaterialTheme.colorScheme.primary,
                fontSize = 21.sp,
                fontFamily = FontFamily(Font(DesignR.font.righteous_regular)),
            ),
        )
    }
}

// Accessors for the state values held by the bottom bar.
private fun MutableFloatState.readFloat(): Float {
    return floatValue
}

private fun MutableState<Dp>.readDp(): Float {
    return value.value
}

private fun MutableState<Dp>.writeDp(newValue: Float) {
    this.value = newValue.dp
}

/**
 * Part of the slots bottom bar: draws the big total-bet label and its caption.
 */
@Composable
private fun TotalLabelBigSlot3(
    state: SlotsViewState
) {
    // Amount above and caption below, both centred, which is the reverse order of the small row
    // variant. This theme draws no outline.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = state.totalBet.toMoneyFormat(),
            modifier = Modifier,
            style = TextStyle(
                color = MaterialTheme.colorScheme.primary,
                fontSize = 21.sp,
                fontFamily = FontFamily(Font(DesignR.font.righteous_regular))
            ),
        )
        Text(
            text = stringResource(R.string.slots_total_bet).uppercase(),
            style = TextStyle(
                color = Color.White,
                fontSize = 12.sp,
                fontFamily = FontFamily(Font(DesignR.font.righteous_regular))
            ),
        )
    }
}

/**
 * Outlined amount above an outlined caption, laid out in a ConstraintLayout that wraps its
 * content.
 */
@Composable
private fun TotalLabelBigSlot4(
    state: SlotsViewState,
    theme: SlotBaseTheme
) {
    ConstraintLayout(
        modifier = Modifier.wrapContentSize()
    ) {
        // tvWin holds the amount and tvBings the caption; the names only serve as constraint
        // anchors.
        val (tvWin, tvBings) = createRefs()

        Box(
            modifier = Modifier
                .constrainAs(tvWin){
                    // Centred horizontally in the wrapped layout, and the caption centres on this
                    // box in turn.
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }
        ) {
            // 25sp amount drawn first with the 12px stroke; the filled copy uses the same size and
            // font so the outline lines up.
            Text(
                text = state.totalBet.toMoneyFormat(),
                style = TextStyle(
                    color = theme.controlBackground,
                    fontSize = 25.sp,
                    fontFamily = FontFamily(Font(DesignR.font.righteous_regular)),
                    drawStyle = Stroke(
                        width = 12f,
                        join = StrokeJoin.Round
                    )
                )
            )

            // Fill of the amount in the theme's primary colour, drawn last so it covers the inner
            // half of the stroke.
            Text(
                text = state.totalBet.toMoneyFormat(),
                style = TextStyle(
                    color = MaterialTheme.colorScheme.primary,
                    fontSize = 25.sp,
                    fontFamily = FontFamily(Font(DesignR.font.righteous_regular))
                )
            )
        }

        Box(
            modifier = Modifier
                .constrainAs(tvBings){
                    // Placed directly under the amount and linked to both of its edges. This
                    // centres the caption on the amount even when the caption is the wider of the
                    // two.
                    top.linkTo(tvWin.bottom)
                    start.linkTo(tvWin.start)
                    end.linkTo(tvWin.end)
                }
        ){
            // Caption outline in the control background colour, at 14sp here against 12sp in the
            // small variant.
            Text(
                text = stringResource(R.string.slots_total_bet).uppercase(Locale.ROOT),
                style = TextStyle(
                    color = theme.controlBackground,
                    fontSize = 14.sp,
                    fontFamily = FontFamily(Font(DesignR.font.righteous_regular)),
                    drawStyle = Stroke(
                        width = 12f,
                        join = StrokeJoin.Round
                    )
                )
            )

            // White fill of the caption, matching the stroked copy in text, size and font.
            Text(
                text = stringResource(R.string.slots_total_bet).uppercase(Locale.ROOT),
                style = TextStyle(
                    color = Color.White,
                    fontSize = 14.sp,
                    fontFamily = FontFamily(Font(DesignR.font.righteous_regular))
                )
            )
        }
    }
}

// Pay table button content for large slot layouts in non-English locales.
// Each label is drawn twice: a stroked outline underneath and a filled copy on top.
@Composable
private fun payTableButtonSlot4LargeNonEnglish(colorTheme: SlotBaseTheme): @Composable ColumnScope.() -> Unit = {
    Row(
        modifier = Modifier.padding(start = 0.dp, end = 0.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Read once and reused for both copies, so the outline and the fill always show the same
        // uppercased text.
        val text = stringResource(com.belbetec.game.slots.R.string.slots_button_pay_table).uppercase(Locale.ROOT)
        // Stroked outline in the pay-table colour underneath and white fill on top. Each label
        // pair shares its own Box so the two copies overlap exactly.
        Box {
            Text(
                text,
                style = TextStyle(
                    color = colorTheme.payTablePrizeTextColor,
                    fontSize = 16.sp,
                    fontFamily = FontFamily(Font(DesignR.font.righteous_regular)),
                    drawStyle = Stroke(width = 12f, join = StrokeJoin.Round)
                )
            )
            Text(
                text,
                style = TextStyle(
                    color = Color.White,
                    fontSize = 16.sp,
                    fontFamily = FontFamily(Font(DesignR.font.righteous_regular))
                )
            )
        }
        // The 27sp dollar sign follows the label with the Row's 4dp spacing and is centred
        // vertically on it.
        Box {
            Text(
                "$",
                modifier = Modifier,
                style = TextStyle(
                    color = colorTheme.payTablePrizeTextColor,
                    fontSize = 27.sp,
                    fontFamily = FontFamily(Font(DesignR.font.righteous_regular)),
                    drawStyle = Stroke(width = 12f, join = StrokeJoin.Round)
                )
            )
            // Fill of the sign in the theme's primary colour over its pay-table coloured outline.
            Text(
                "$",
                modifier = Modifier,
                style = TextStyle(
                    color = MaterialTheme.colorScheme.primary,
                    fontSize = 27.sp,
                    fontFamily = FontFamily(Font(DesignR.font.righteous_regular))
                )
            )
        }
    }
}

/**
 * Overlapping variant: the label is centred in a Box, while the dollar sign is aligned to the
 * Box's right end and raised 10dp. The sign therefore sits over the end of the label like a
 * superscript, not after it with fixed spacing.
 */
@Composable
private fun payTableButtonSlot4LargeEnglish(colorTheme: SlotBaseTheme): @Composable ColumnScope.() -> Unit = {
    Box(modifier = Modifier.padding(start = 0.dp, end = 0.dp), contentAlignment = Alignment.TopStart) {
        // Not uppercased, unlike the Row variants, so the label keeps the case of the string
        // resource.
        val payTableText = stringResource(R.string.slots_button_pay_table)
        // A stroked copy of the label is drawn first so the white label on top gets an outline.
        Text(
            text = payTableText,
            modifier = Modifier
                .align(Alignment.Center)
                .padding(end = 4.dp),
            style = TextStyle(
                color = colorTheme.payTablePrizeTextColor,
                fontSize = 16.sp,
                fontFamily = FontFamily(Font(belbeTecDesign.font.righteous_regular)),
                drawStyle = Stroke(width = 12f, join = StrokeJoin.Round)
            )
        )
        // This copy is centred like the stroked copy above, so the fill sits over its outline.
        Text(
            text = payTableText,
            modifier = Modifier
                .align(Alignment.Center)
                .padding(end = 4.dp),
            style = TextStyle(
                color = Color.White,
                fontSize = 16.sp,
                fontFamily = FontFamily(Font(belbeTecDesign.font.righteous_regular)),
            )
        )

        // The Box is as wide as its widest child. When that is the label plus its 4dp end padding,
        // CenterEnd puts the sign over that padding and the label's last letters.
        Text(
            text = "$",
            modifier = Modifier
                .align(Alignment.CenterEnd)
                .offset(y = -(10).dp),
            style = TextStyle(
                color = colorTheme.payTablePrizeTextColor,
                fontSize = 27.sp,
                fontFamily = FontFamily(Font(belbeTecDesign.font.righteous_regular)),
                drawStyle = Stroke(width = 12f, join = StrokeJoin.Round)
            )
        )

        // Filled copy of the sign with the same alignment and offset as the stroked one, so the
        // two overlap exactly.
        Text(
            text = "$",
            modifier = Modifier
                .align(Alignment.CenterEnd)
                .offset(y = -(10).dp),
            style = TextStyle(
                color = MaterialTheme.colorScheme.primary,
                fontSize = 27.sp,
                fontFamily = FontFamily(Font(belbeTecDesign.font.righteous_regular)),
            )
        )
    }
}

/**
 * Same overlap layout as the Slot4 English variant, but each text is drawn once: the label in the
 * theme's text colour and the sign in its accent colour, with no outlines.
 */
@Composable
private fun payTableButtonSlot3LargeEnglish(colorTheme: SlotBaseTheme): @Composable ColumnScope.() -> Unit = {
    Box(modifier = Modifier.padding(start = 0.dp, end = 0.dp), contentAlignment = Alignment.TopStart) {
        // Centred with a 4dp end padding, as in the Slot4 variant, so the raised sign lands at the
        // same place relative to the label.
        Text(
            text = stringResource(R.string.slots_button_pay_table),
            modifier = Modifier
                .align(Alignment.Center)
                .padding(end = 4.dp),
            style = TextStyle(
                color = colorTheme.text,
                fontSize = 16.sp,
                fontFamily = FontFamily(Font(belbeTecDesign.font.righteous_regular)),
            )
        )
        Text(
            text = "$",
            modifier = Modifier
                .align(Alignment.CenterEnd)
                .offset(y = -(10).dp),
            style = TextStyle(
                color = colorTheme.accent,
                fontSize = 27.sp,
                fontFamily = FontFamily(Font(belbeTecDesign.font.righteous_regular)),
            )
        )
    }
}

// Pay-table button content for large Slot3 layouts in non-English locales.
@Composable
private fun payTableButtonSlot3LargeNonEnglish(colorTheme: SlotBaseTheme): @Composable ColumnScope.() -> Unit = {
    Row(
        modifier = Modifier.padding(start = 0.dp, end = 0.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Uppercased label followed by the dollar sign, spaced 4dp apart by the Row and centred
        // vertically, with no outline copies.
        Text(
            text = stringResource(R.string.slots_button_pay_table).uppercase(Locale.ROOT),
            style =
                TextStyle(
                    color = colorTheme.text,
                    fontSize = 16.sp,
                    fontFamily = FontFamily(Font(com.belbetec.design.R.font.righteous_regular)),
                ),
        )
        // 27sp sign in the theme's accent colour, larger than the 16sp label beside it.
        Text(
            text = "$",
            modifier = Modifier,
            style =
                TextStyle(
                    color = colorTheme.accent,
                    fontSize = 27.sp,
                    fontFamily = FontFamily(Font(com.belbetec.design.R.font.righteous_regular)),
                ),
        )
    }
}
