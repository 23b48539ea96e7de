/*
 * Shows a winnings amount over the slots screen: it fades in when a Show event arrives through
 * viewState.winningLabelState and fades out on Idle. EventEffect passes each event to a remembered
 * handler, which stores it in local state and calls resetTotalPrize first when the event is Idle.
 * The visible content is a ConstraintLayout holding three parts: an invisible spacer on wider
 * windows, the prize amount, and a currency mark beside it. The amount animates with vertical
 * slides whose direction depends on whether the prize rose or fell. When the prize drops to zero,
 * the last positive amount stays on screen in a dimmed style.
 */
package com.belbetec.game.slots.screen.ui

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension

import com.belbetec.base.currency.CurrencyViewCurrency
import com.belbetec.design.R
import com.belbetec.design.WindowSizeInfo
import com.belbetec.design.mb.theme.MBAppTheme
import com.belbetec.design.mvibase.EventEffect
import com.belbetec.design.mvibase.StateEventWithContentTriggered
import com.belbetec.design.theme.LotoColor
import com.belbetec.game.slots.screen.model.SlotsViewState
import com.belbetec.game.slots.screen.model.SlotsWinningLabelEvent
import com.belbetec.common.R as LR
import com.belbetec.game.slots.R as LotoR

import java.math.BigDecimal

@Composable
fun SlotsWinningLabelSlot3(
    modifier: Modifier,
    viewState: SlotsViewState,
    windowSizeInfo: WindowSizeInfo,
    prize: BigDecimal,
    resetTotalPrize: () -> Unit,
    onStateConsumed: () -> Unit,
) {

    // True only when the composable is rendered by layout tooling such as a preview, not on a
    // device.
    val isInEditMode = LocalView.current.isInEditMode
    // The Small size class selects smaller fonts, drops the bottom padding, and leaves out the
    // invisible spacer text.
    val isSmallWidth = windowSizeInfo.sizeClass == WindowSizeInfo.WindowSizeClassType.Small

    // The font size used when the shown prize is positive: 36sp on small widths, 52sp otherwise.
    val fixedFontSizeWithMultiplier = if (isSmallWidth) 36.sp else 52.sp
    val prizeFixedFontSizeWithMultiplier = if (isSmallWidth) 56.sp else 72.sp

    // Kept across recompositions and starting as Idle, so the label stays hidden until a Show
    // event is stored.
    val event: MutableState<SlotsWinningLabelEvent> =
        remember { mutableStateOf<SlotsWinningLabelEvent>(SlotsWinningLabelEvent.Idle) }

    // In previews the triggered event is shown right away
    if (isInEditMode) {
        // During composition in tooling, the triggered content is written straight into the local
        // state so the label can be seen without the effect running.
        val eventState = viewState.winningLabelState
        if (eventState is StateEventWithContentTriggered) {
            event.value = eventState.content
        }
    }

    // Keyed on resetTotalPrize, so a new handler is built only when that callback changes; it
    // writes to the remembered event state.
    val effectEventHandler: suspend (SlotsWinningLabelEvent) -> Unit =
        remember(resetTotalPrize) {
            { labelEvent: SlotsWinningLabelEvent ->
                when (labelEvent) {
                    // Clears the total prize as the label starts to hide.
                    SlotsWinningLabelEvent.Idle -> {
                        resetTotalPrize()
                    }
                    // Show needs no extra work; storing it below is enough to make the label
                    // visible.
                    SlotsWinningLabelEvent.Show -> {
                    }
                }
                // Writing this state triggers recomposition, and that flips the visible flag
                // passed to AnimatedVisibility.
                event.value = labelEvent
            }
        }

    EventEffect(viewState.winningLabelState, onStateConsumed, effectEventHandler)

    // This is the balance's currency, and it decides whether the mark is a text code or the points
    // icon.
    val prizeCurrency = viewState.balance.currencyInfo.currency

    val showWinningLabel = event.value is SlotsWinningLabelEvent.Show

    // In tooling, a translucent red background marks the area the label covers.
    AnimatedVisibility(
        modifier = modifier.fillMaxSize().then(if (isInEditMode) Modifier.background(Color(0x40FF0000)) else Modifier),
        visible = showWinningLabel,
        enter = fadeIn(),
        exit = fadeOut()
    ) {
        Box(
            modifier = Modifier.fillMaxSize()
        ) {
            // This uses the current prize rather than the animated target, and it controls only
            // whether the currency mark is drawn.
            val isWin = prize > BigDecimal.ZERO
            // Because this is remembered inside the AnimatedVisibility content, it returns to zero
            // once the exit animation removes that content.
            val oldState = remember {
                mutableStateOf<BigDecimal>(BigDecimal.ZERO)
            }
            ConstraintLayout(
                modifier = Modifier
                    .padding(bottom = if (isSmallWidth) 0.dp else 16.dp)
                    .wrapContentSize()
                    .align(Alignment.BottomCenter)
            ) {
                val (labelWin, labelPrize, labelCurrency) = createRefs()
                // Keeps a title-sized gap above the amount on wider windows, with alpha 0 hiding
                // the text itself.
                if (!isSmallWidth) {

                    // Invisible, only reserves the space above the prize
                    Text(
                        modifier = Modifier
                            .constrainAs(labelWin) {
                                start.linkTo(parent.start)
                                end.linkTo(parent.end)
                                top.linkTo(parent.top)
                                width = Dimension.fillToConstraints
                            }
                            .alpha(0f),
                        text = stringResource(LotoR.string.slots_win).uppercase(),
                        style = TextStyle(
                            color = MaterialTheme.colorScheme.primary,
                            fontSize = 20.sp,
                            fontWeight = FontWeight.W400,
                            fontFamily = FontFamily(
                                Font(R.font.righteous_regular)
                            ),
                            textAlign = TextAlign.Center,
                        )
                    )
                }


                // The -8dp offset pulls the amount up toward the spacer above it.
                val labelPrizeModifier =
                    Modifier
                        .constrainAs(labelPrize) {
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                            top.linkTo(labelWin.bottom)
                        }
                        .offset(y = -8.dp)
                // When the prize goes from 0 to 150, targetState is greater, so 150 slides in from
                // below while 0 slides out upward; going from 150 to 0 reverses both directions.
                // SizeTransform with clip false lets the sliding text draw outside the bounds
                // while the size changes.
                AnimatedContent(
                    prize,
                    modifier = labelPrizeModifier,
                    transitionSpec = {
                        if (targetState > initialState) {
                            (slideInVertically { it } + fadeIn()).togetherWith(
                                slideOutVertically { -it } + fadeOut()
                            )

                        } else {
                            (slideInVertically { -it } + fadeIn()).togetherWith(
                                slideOutVertically { it } + fadeOut()
                            )

                        }.using(
                            SizeTransform(clip = false)
                        )
                    },
                    label = "pulse"
                ) { targetPrize ->
                    val isWin = targetPrize > BigDecimal.ZERO
                    // A positive target uses the theme's primary color; zero uses the
                    // semi-transparent white.
                    val prizeColor = if (isWin) MaterialTheme.colorScheme.primary else LotoColor.whiteSemiTransparent
                    // For a positive target, the target itself is shown. For a zero target, the
                    // last positive value is shown: with oldState at 150, the text stays "150" but
                    // in dimmed color and the larger font. It shows 0 only when nothing positive
                    // was recorded.
                    val newText = remember(targetPrize, isWin) {
                        if (isWin) {
                            targetPrize
                        } else if (oldState.value > BigDecimal.ZERO) {
                            oldState.value
                        } else {
                            BigDecimal.ZERO
                        }
                    }
                    // Records the shown value after composition, which is what the zero case above
                    // falls back to.
                    LaunchedEffect(newText) {
                        oldState.value = newText
                    }
                    // The string template uses BigDecimal.toString, so the scale is kept; for
                    // example 150.00 is shown as "150.00".
                    Text(
                        text = "$newText",
                        style = TextStyle(
                            color = prizeColor,
                            fontSize = if (isWin) fixedFontSizeWithMultiplier else prizeFixedFontSizeWithMultiplier,
                            fontWeight = FontWeight.W400,
                            fontFamily = FontFamily(
                                Font(R.font.righteous_regular)
                            ),
                            textAlign = TextAlign.Center,
                        )
                    )
                }



                // Placed right after the amount and aligned to its bottom edge, then lifted by the
                // bottom padding.
                Box(
                    modifier = Modifier
                        .constrainAs(labelCurrency) {
                            start.linkTo(labelPrize.end)
                            bottom.linkTo(labelPrize.bottom)
                        }
                        .padding(
                            start = 4.dp,
                            bottom = if (isSmallWidth) 16.dp else 24.dp
                        )
                ) {
                    // The mark is drawn only for a positive prize, so it disappears while the
                    // dimmed fallback amount is shown.
                    if (isWin) {
                        when (prizeCurrency) {
                            is CurrencyViewCurrency.Currency -> {
                                // This local prize shadows the BigDecimal parameter and holds the
                                // currency text.
                                val prize = prizeCurrency.currency
                                Text(
                                    text = prize,
                                    style = TextStyle(
                                        color = LotoColor.whiteSemiTransparent,
                                        fontSize = 14.sp,
                                        fontWeight = FontWeight.W400,
                                        fontFamily = FontFamily(
                                            Font(R.font.righteous_regular)
                                        ),
                                        textAlign = TextAlign.Center,
                                    )
                                )
                            }

                            // A points balance shows the tinted points icon instead of text; the
                            // icon has no content description.
                            CurrencyViewCurrency.Points -> {
                                Image(
                                    painter = painterResource(LR.drawable.ic_points),
                                    contentDescription = null,
                                    modifier = Modifier.size(24.dp),
                                    colorFilter = ColorFilter.tint(LotoColor.whiteSemiTransparent)
                                )
                            }
                        }

                    }
                }

            }

        }


    }

}
