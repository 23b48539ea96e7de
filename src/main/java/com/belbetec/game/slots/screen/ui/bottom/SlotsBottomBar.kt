package com.belbetec.game.slots.screen.ui.bottom

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.animate
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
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
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import com.belbetec.base.util.toMoneyFormat
import com.belbetec.base.util.orElse
import com.belbetec.design.WindowSizeInfo
import com.belbetec.design.component.stepper.Stepper
import com.belbetec.design.theme.LotoColor
import com.belbetec.game.slots.screen.SlotsAction
import com.belbetec.game.slots.screen.model.PlayButtonState
import com.belbetec.game.slots.screen.model.SlotsScreenState
import com.belbetec.game.slots.screen.model.SlotsTurboMode
import com.belbetec.game.slots.screen.model.SlotsViewState
import com.belbetec.game.slots.screen.ui.theme.SlotBaseTheme
import com.belbetec.game.slots.screen.ui.theme.SlotsGameTheme
import com.belbetec.playerapp.base.R
import com.belbetec.design.R as DesignR
import com.belbetec.game.slots.R as LR
import java.util.Locale

@Composable
fun BoxScope.SlotsBottomBar(
    playButtonState: PlayButtonState,
    onActionTriggered: (SlotsAction) -> Unit,
    isPreviewMode: Boolean,
    viewState: SlotsViewState,
    colorTheme: SlotBaseTheme,
    windowSizeInfo: WindowSizeInfo
) {
    val isInEditMode = LocalView.current.isInEditMode

    // Fraction of the bar height the bar is pushed down; animated to 0 so the bar slides in.
    val slideProgress = remember { mutableFloatStateOf(1f) }
    // This is null for every screen state other than ShowingResult. It gates both result labels at
    // the bottom.
    val screenResult = viewState.screenState as? SlotsScreenState.ShowingResult

    // Keyed on Unit, so the slide-in runs once each time the bar enters composition. It waits 150
    // ms, then moves linearly for 500 ms.
    LaunchedEffect(Unit) {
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

    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
            .align(Alignment.BottomCenter)
            .height(112.dp)
            .offset(
                y = if (isInEditMode) {
                    0.dp
                } else {
                    // The offset runs from 112dp, the full bar height (hidden below), to 0dp. For
                    // example, a progress of 0.5 gives 56dp, so half the bar shows. In the layout
                    // editor the bar is drawn at its final position.
                    112.dp * slideProgress.floatValue
                }
            )
    ) {

        val (playButton,
            playButtonBackgroundImage,
            drawsStepper,
            wagerStepper,
            payTableButton,
            totalLabelContainer,
            bonusWinsResultLabel,
            bonusWinsSizeResultLabel) = createRefs()

        // InProgress and Disabled share a container colour. The two states differ only by the
        // content tint chosen below.
        val buttonTintColor = when (playButtonState) {
            PlayButtonState.Active -> MaterialTheme.colorScheme.primary
            PlayButtonState.InProgress -> MaterialTheme.colorScheme.surfaceContainerHigh
            PlayButtonState.Disabled -> MaterialTheme.colorScheme.surfaceContainerHigh
            PlayButtonState.Error -> LotoColor.Error
            PlayButtonState.TurboMode -> LotoColor.lotoGreen
        }

        // The button's container colour fades linearly over 300 ms whenever playButtonState
        // changes.
        val backgroundColor = animateColorAsState(
            targetValue = buttonTintColor,
            label = "BackgroundColorAnimation",
            animationSpec = tween(
                durationMillis = 300,
                delayMillis = 0,
                easing = LinearEasing
            )
        )

        // This starts at 100dp so the first frame already matches the animation's first value and
        // nothing jumps.
        val upDownOffset = remember { mutableStateOf(100.dp) }
        LaunchedEffect(Unit) {
            // This uses the default animation spec, unlike the explicit linear tween above. The
            // raw float becomes dp on every frame, so the pay-table button, the total label and
            // the play button rise together from 100dp below.
            animate(initialValue = 100f, targetValue = 0f) { value, _ ->
                upDownOffset.value = value.dp
            }
        }

        // Horizontal offset of the steppers; they move in from the sides.
        val stepperOffset = remember { mutableStateOf((-250).dp) }
        LaunchedEffect(Unit) {
            // The draws stepper applies this value as is and enters from the left. The wager
            // stepper negates it and enters from the right. Both stop at 0dp.
            animate(initialValue = -250f, targetValue = 0f) { value, _ ->
                stepperOffset.value = value.dp
            }
        }

        // This is the ripple colour for the pay-table button. The when has no else, so a new
        // SlotsGameTheme must be added here, in the play-button mapping and in the total-label
        // branches.
        val playButtonColors = when (viewState.theme) {
            SlotsGameTheme.JADENM -> colorTheme.accent
            SlotsGameTheme.AIR_BIDEN -> Color.White
        }

        // clip comes before clickable. This way the unbounded ripple is still cut to the 16dp
        // rounded shape.
        Box(
            modifier = Modifier
                .clip(RoundedCornerShape(16.dp))
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(bounded = false, color = playButtonColors),
                    onClick = { onActionTriggered(SlotsAction.ShowPayTable) }
                )
                .padding(start = 16.dp, end = 16.dp)
                .offset(y = if (isPreviewMode) 0.dp else upDownOffset.value)
                .constrainAs(payTableButton) {
                    start.linkTo(playButtonBackgroundImage.start)
                    bottom.linkTo(drawsStepper.top)
                }
        ) {
            if (windowSizeInfo.sizeClass == WindowSizeInfo.WindowSizeClassType.Large) {
                Column(
                    horizontalAlignment = Alignment.End,
                    verticalArrangement = Arrangement.Top,
                    modifier = Modifier
                        .wrapContentSize()
                        .align(Alignment.Center),
                    content = when (viewState.theme) {
                        // Only the language code "en" picks the English layout. Every other
                        // language, including a missing one, gets the non-English layout.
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
                // On non-Large windows every theme uses a Slot3 layout. AIR_BIDEN takes the
                // non-English variant whatever the language.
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

        Box(
            modifier = Modifier
                .padding(start = 16.dp, end = 16.dp)
                .offset(y = if (isPreviewMode) 0.dp else upDownOffset.value)
                .constrainAs(totalLabelContainer) {
                    end.linkTo(playButtonBackgroundImage.end)
                    bottom.linkTo(wagerStepper.top)
                }
        ) {
            // Large windows get the big total label. All other size classes get the compact row.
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

        // This is the content tint (icon colour), separate from the animated container colour.
        // Disabled is the only state with a dimmed icon.
        val colorButtonTint = when (playButtonState) {
            PlayButtonState.Active -> LotoColor.TextDark
            PlayButtonState.InProgress -> LotoColor.TextDark
            PlayButtonState.Disabled -> LotoColor.IconLightDisabled
            PlayButtonState.Error -> LotoColor.TextDark
            PlayButtonState.TurboMode -> LotoColor.primary
        }

        // The Int argument is a percentage. 50% on every corner gives a fully rounded pill or
        // circle.
        val shape = RoundedCornerShape(50)

        FloatingActionButton(
            onClick = { onActionTriggered(SlotsAction.PlayWithAction) },
            modifier = Modifier
                .padding(bottom = 32.dp)
                .offset(
                    y = if (isPreviewMode) 0.dp else upDownOffset.value
                )
                .constrainAs(playButton) {
                    // The button is constrained on all four sides, so it is centred in the 112dp
                    // bar. The 32dp bottom padding is part of its measured size, which puts the
                    // visible button 16dp above centre.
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
            PlayIcon(playButtonState = playButtonState)
        }

        // The steppers accept input only while the play button is Active. Turbo mode, errors and a
        // running round all lock the draw count and wager.
        val isEnabled = when (playButtonState) {
            PlayButtonState.Active -> true
            PlayButtonState.InProgress -> false
            PlayButtonState.Disabled -> false
            PlayButtonState.Error -> false
            PlayButtonState.TurboMode -> false
        }

        Image(
            painter = painterResource(id = R.drawable.ic_play_bar),
            contentDescription = null,
            contentScale = ContentScale.FillWidth,
            colorFilter = ColorFilter.tint(color = colorTheme.controlBackground),
            modifier = Modifier
                .fillMaxWidth()
                .height(74.dp)
                .constrainAs(playButtonBackgroundImage) {
                    // The 74dp background strip sits at the bottom of the 112dp bar. The play
                    // button overlaps its top edge, and the steppers are anchored to its bottom.
                    bottom.linkTo(parent.bottom)
                }
        )

        Stepper(
            value = viewState.numberOfDrawsSelected?.toString().orElse("-"),
            modifier = Modifier
                .offset(x = if (isPreviewMode) 0.dp else stepperOffset.value)
                .constrainAs(drawsStepper) {
                    start.linkTo(playButtonBackgroundImage.start)
                    bottom.linkTo(playButtonBackgroundImage.bottom)
                },
            onPlus = { onActionTriggered(SlotsAction.NumberOfDrawsPlus) },
            onMinus = { onActionTriggered(SlotsAction.NumberOfDrawsMinus) },
            enabled = isEnabled,
            color = LotoColor.primary,
            font = Font(DesignR.font.righteous_regular),
            label = {}
        )

        Box(
            modifier = Modifier
                .offset(x = if (isPreviewMode) 0.dp else -stepperOffset.value)
                .constrainAs(wagerStepper) {
                    end.linkTo(playButtonBackgroundImage.end)
                    top.linkTo(drawsStepper.top)
                }
        ) {
            Stepper(
                value = viewState.wagerSelected?.toMoneyFormat().orElse("-"),
                onPlus = { onActionTriggered(SlotsAction.WagerPlus) },
                onMinus = { onActionTriggered(SlotsAction.WagerMinus) },
                enabled = isEnabled,
                color = LotoColor.primary,
                font = Font(DesignR.font.righteous_regular),
                label = {}
            )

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

        // This condition is the same as for the label on the right, so both labels fade in and out
        // together. Both sit directly above the draws stepper.
        AnimatedVisibility(
            visible = screenResult != null && viewState.turboMode != SlotsTurboMode.Normal,
            modifier = Modifier
                .constrainAs(bonusWinsResultLabel) {
                    start.linkTo(drawsStepper.start)
                    bottom.linkTo(drawsStepper.top)
                },
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            SlotsBottomBarResult(screenResult!!, viewState)
        }

        // This label is aligned to the wager stepper's end. It shares the draws stepper's top as
        // its baseline with the left-hand label.
        AnimatedVisibility(
            visible = screenResult != null && viewState.turboMode != SlotsTurboMode.Normal,
            modifier = Modifier
                .constrainAs(bonusWinsSizeResultLabel) {
                    end.linkTo(wagerStepper.end)
                    bottom.linkTo(drawsStepper.top)
                },
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            SlotsBottomBarExtra(viewState, onActionTriggered)
        }
    }
}
