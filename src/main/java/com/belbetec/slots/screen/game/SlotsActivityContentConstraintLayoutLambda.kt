/*
 * Builds the bottom control area of the slots game screen inside a ConstraintLayout scope: an info
 * button, a total-bet readout, a round play button, a tinted play bar image, and steppers for
 * draws and bet. The one composable entry point resets the scope, creates six references, and
 * anchors each element either to the play bar or to the parent's bottom edge. The play button
 * state sets the play button's colors and content and decides whether the steppers are enabled.
 * Every tap is sent out as a SlotScreenAction through onActionTriggered. When the content enters
 * composition, two animations move the lower elements and the steppers from 100 dp offsets to 0;
 * preview mode ignores them.
 */
package com.belbetec.slots.screen.game

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animate
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.FloatingActionButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope

import com.belbetec.common.util.toMoneyFlooredFormat
import com.belbetec.design.component.stepper.Stepper
import com.belbetec.design.theme.LotoColor
import com.belbetec.slots.screen.game.theme.SlotBaseTheme
import com.belbetec.util.orElse

import java.math.BigDecimal

/**
 * Holds the inputs the layout reads on each invocation; scope must be the ConstraintLayoutScope of
 * the enclosing ConstraintLayout, because references and constraints are registered on it.
 */
internal class SlotsActivityContentConstraintLayoutLambda(
    private val scope: ConstraintLayoutScope,
    private val changedFlags: Int,
    private val onHelpersChanged: () -> Unit,
    private val playButtonState: PlayButtonState,
    private val onActionTriggered: (SlotScreenAction) -> Unit,
    private val dirtyFlags: Int,
    private val isPreviewMode: Boolean,
    private val colorTheme: SlotBaseTheme,
    private val viewState: SlotsViewState
) {

    @Composable
    operator fun invoke() {
        // The helpers hash is read before reset so that the check at the end can tell whether
        // building this pass changed the scope's helpers.
        val helpersHashCode = scope.helpersHashCode
        // Reset runs before createRefs so each recomposition starts from empty constraints instead
        // of adding to the ones from the previous pass.
        scope.reset()
        with(scope) {
            // Six references are destructured here, one per constrained child below; elements
            // point at each other through these, so removing one breaks the constraints that name
            // it.
            val (fabRef, playBarRef, drawsStepperRef, wagerStepperRef, surfaceRef, totalBetRef) = createRefs()
            // Only Active gets the enabled background; InProgress and Disabled share the disabled
            // color, so moving from Active to either one fades the play button.
            val targetValue = when (playButtonState) {
                PlayButtonState.Active -> {
                    LotoColor.stepperBackgroundEnabled
                }

                PlayButtonState.InProgress -> {
                    LotoColor.stepperBackgroundDisabled
                }

                PlayButtonState.Disabled -> {
                    LotoColor.stepperBackgroundDisabled
                }
            }
            // Gives a 300 ms linear fade with no delay, so a state change from Active to Disabled
            // blends the container color evenly over 300 ms.
            val animationSpec = tween<Color>(
                durationMillis = 300,
                delayMillis = 0,
                easing = LinearEasing
            )
            // animateColorAsState animates toward each new target as playButtonState changes, and
            // the play button reads its current value.
            val animatedColor = animateColorAsState(
                targetValue = targetValue,
                animationSpec = animationSpec,
                label = "BackgroundColorAnimation"
            )

            // Вертикальное смещение нижних элементов и горизонтальное смещение степперов
            val verticalOffsetState = remember {
                // Remembered so the offset survives recomposition; the launched effect below is
                // the only writer, and every bottom element reads it unless in preview mode.
                mutableStateOf(0.dp)
            }
            // Shared by both steppers; the wager stepper negates it, so the two move in opposite
            // directions.
            val horizontalOffsetState = remember {
                mutableStateOf(0.dp)
            }

            // Анимация смещений
            LaunchedEffect(Unit) {
                // animate runs with its default spring spec and writes each frame's value as dp,
                // so the offset goes from 100 dp down to 0 and then stays there;
                // LaunchedEffect(Unit) starts this only once per entry into composition.
                animate(initialValue = 100f, targetValue = 0f) { value, _ ->
                    verticalOffsetState.value = value.dp
                }
            }

            // Separate effect with the same range, so the horizontal slide runs alongside the
            // vertical one but independently of it.
            LaunchedEffect(Unit) {
                animate(initialValue = 100f, targetValue = 0f) { value, _ ->
                    horizontalOffsetState.value = value.dp
                }
            }

            // Прозрачная кликабельная поверхность со скруглёнными углами
            val surfaceShape = RoundedCornerShape(16.dp)
            val bgColor = Color.Transparent
            // Linked to the start and end of the draws stepper and to the top of the play bar, so
            // the info icon sits centred above the draws stepper; clip comes before clickable so
            // the ripple's pressed area follows the rounded shape.
            Surface(
                modifier = Modifier
                    .clip(RoundedCornerShape(16.dp))
                    .clickable(
                        interactionSource = remember {
                            // Remembered so the press state of this surface is kept across
                            // recompositions instead of being recreated each time.
                            MutableInteractionSource()
                        },
                        indication = rememberRipple(bounded = false, color = Color.White),
                        onClick = { onActionTriggered(SlotScreenAction.InfoClicked) }
                    )
                    .padding(start = 16.dp, end = 16.dp)
                    .offset(y = if (isPreviewMode) 0.dp else verticalOffsetState.value)
                    .constrainAs(surfaceRef) {
                        // Both horizontal edges linked to the stepper centre the surface over it
                        // whatever the surface's own width.
                        start.linkTo(drawsStepperRef.start)
                        end.linkTo(drawsStepperRef.end)
                        bottom.linkTo(playBarRef.top)
                    },
                shape = surfaceShape,
                color = bgColor,
                content = {
                    Icon(imageVector = Icons.Outlined.Info, contentDescription = null)
                }
            )

            // Ends at the wager stepper's end edge and rests on top of the play bar, so the total
            // lines up on the right above the bet stepper.
            Row(
                modifier = Modifier
                    .offset(y = if (isPreviewMode) 0.dp else verticalOffsetState.value)
                    .constrainAs(totalBetRef) {
                        end.linkTo(wagerStepperRef.end)
                        bottom.linkTo(playBarRef.top)
                    },
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
                content = {
                    Text(
                        "Total BET",
                        style = TextStyle(
                            color = Color.White,
                            fontSize = 14.sp,
                            fontFamily = FontFamily(Font(com.belbetec.design.R.font.space_grotesk_bold))
                        )
                    )
                    val totalBet = viewState.payLines.fold(BigDecimal.valueOf(0L)) { total, line ->
                        total.add(line.bet)
                    }

                    Modifier.padding(start = 8.dp).let {
                        // Shows the sum computed just above, a fold over the bet of each pay line
                        // starting at zero: bets of 1.50 and 2.25 give 3.75, and an empty list
                        // gives zero; the sum is recomputed on each recomposition of the row.
                        Text(
                            text = totalBet.toMoneyFlooredFormat(),
                            modifier = it,
                            style = TextStyle(
                                color = LotoColor.accentYellowOrange,
                                fontSize = 18.sp,
                                fontFamily = FontFamily(Font(com.belbetec.design.R.font.space_grotesk_bold))
                            )
                        )
                    }

                }
            )

            // Centred and pinned to the parent bottom with 32 dp of bottom padding, so the button
            // rises above the bottom edge where the play bar is drawn; clicks are forwarded
            // whatever playButtonState is.
            FloatingActionButton(
                onClick = { onActionTriggered(SlotScreenAction.PlayClicked) },
                modifier = Modifier
                    .padding(bottom = 32.dp)
                    .offset(y = if (isPreviewMode) 0.dp else verticalOffsetState.value)
                    .constrainAs(fabRef) {
                        bottom.linkTo(parent.bottom)
                        centerHorizontallyTo(parent)
                    },
                shape = CircleShape,
                containerColor = animatedColor.value,
                contentColor = when (playButtonState) {
                    // Active and InProgress both use the dark content color; only Disabled
                    // switches to the disabled icon color.
                    PlayButtonState.Active -> LotoColor.textDark
                    PlayButtonState.InProgress -> LotoColor.textDark
                    PlayButtonState.Disabled -> LotoColor.iconLightDisabled
                },
                elevation = FloatingActionButtonDefaults.bottomAppBarFabElevation(
                    defaultElevation = 8.dp,
                    pressedElevation = 0.dp
                ),
                content = {
                    when (playButtonState) {
                        // While a play is in progress the spinner replaces the play icon; Active
                        // and Disabled both show the arrow.
                        PlayButtonState.InProgress -> CircularProgressIndicator()
                        else -> Icon(imageVector = Icons.Filled.PlayArrow, contentDescription = null)
                    }
                }
            )

            // Fills the width at a fixed height of 74 dp and is tinted with the theme's control
            // background; the steppers and the elements above are positioned against this bar.
            Image(
                painter = painterResource(com.belbetec.playerapp.base.R.drawable.ic_play_bar),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(74.dp)
                    .constrainAs(playBarRef) {
                        bottom.linkTo(parent.bottom)
                    },
                contentScale = ContentScale.FillWidth,
                colorFilter = ColorFilter.tint(colorTheme.controlBackground)
            )

            // The draws count is turned into text, and the null case goes to orElse with "-"; the
            // stepper is linked to the top and bottom of the bar so it is centred on it vertically
            // at the start edge.
            Stepper(
                // --- Степпер количества тиражей ---
                value = viewState.numberOfDrawsSelected?.toString().orElse("-"),
                modifier = Modifier
                    .offset(x = if (isPreviewMode) 0.dp else horizontalOffsetState.value)
                    .constrainAs(drawsStepperRef) {
                        start.linkTo(playBarRef.start)
                        top.linkTo(playBarRef.top)
                        bottom.linkTo(playBarRef.bottom)
                    },
                onIncrementClick = { onActionTriggered(SlotScreenAction.IncreaseDraws) },
                onDecrementClick = { onActionTriggered(SlotScreenAction.DecreaseDraws) },
                enabled = when (playButtonState) {
                    // Only Active enables the stepper, so no draws change can be requested while a
                    // play is in progress or disabled.
                    PlayButtonState.Active -> {
                        true
                    }

                    PlayButtonState.InProgress -> {
                        false
                    }

                    PlayButtonState.Disabled -> {
                        false
                    }
                },
                primaryColor = LotoColor.primary,
                font = Font(com.belbetec.game.slots.R.font.righteous_regular),
                label = { Text("DRAWS") }
            )

            // Mirrors the draws stepper at the bar's end edge, with the selected wager as text and
            // "-" passed to orElse for null.
            Stepper(
                // --- Степпер ставки ---
                value = viewState.wagerSelected?.toString().orElse("-"),
                modifier = Modifier
                    .offset(x = if (isPreviewMode) 0.dp else -horizontalOffsetState.value)
                    .constrainAs(wagerStepperRef) {
                        end.linkTo(playBarRef.end)
                        top.linkTo(playBarRef.top)
                        bottom.linkTo(playBarRef.bottom)
                    },
                onIncrementClick = { onActionTriggered(SlotScreenAction.IncreaseWager) },
                onDecrementClick = { onActionTriggered(SlotScreenAction.DecreaseWager) },
                enabled = when (playButtonState) {
                    // Same rule as the draws stepper: the bet can be changed only while the play
                    // button is Active.
                    PlayButtonState.Active -> {
                        true
                    }

                    PlayButtonState.InProgress -> {
                        false
                    }

                    PlayButtonState.Disabled -> {
                        false
                    }
                },
                primaryColor = LotoColor.primary,
                font = Font(com.belbetec.game.slots.R.font.righteous_regular),
                label = { Text("BET") }
            )
        }

        // onHelpersChanged is called only when this pass changed the helpers hash, so
        // recompositions that rebuild the same constraints do not call it.
        if (scope.helpersHashCode != helpersHashCode) {
            onHelpersChanged()
        }
    }
}
