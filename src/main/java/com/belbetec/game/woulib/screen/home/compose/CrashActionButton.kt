/*
 * Renders the crash game's main action button from a CrashActionButtonState.
 * CrashActionButtonWrapper turns the state into a style, an enabled flag, a title, a subtitle
 * composable and an alpha. It animates the container and content colours toward the chosen style
 * and passes everything to CrashActionButton, which only lays out and draws. The subtitle lambdas
 * share one Animatable and one animatedFloatShowing flag that persist across recompositions. The
 * cash-out subtitle shows the Animatable's value as its amount; every other subtitle clears the
 * flag and launches its own call on the Animatable.
 */
package com.belbetec.game.woulib.screen.home.compose

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.belbetec.base.currency.CurrencyViewCurrency
import com.belbetec.base.util.toMoneyFormat
import com.belbetec.design.mb.component.currency.CurrencySign
import com.belbetec.design.mb.component.currency.CurrencySignStyle
import com.belbetec.design.mb.theme.ApplicationMaterial3Palette
import com.belbetec.design.mb.theme.LocalMBCustomPalette
import com.belbetec.design.mb.theme.MBAppTheme
import com.belbetec.design.mb.theme.MBAppThemeProvider
import com.belbetec.design.mb.theme.belbetec.BelbetecMaterial3Palette
import com.belbetec.game.woulib.R
import kotlinx.coroutines.launch
import java.math.BigDecimal

/**
 * The five when expressions over state below list every case, so a new CrashActionButtonState case
 * needs a branch in each of style, enabled, title, subTitle and alpha. For example,
 * ReadyToPlaceBet(amount = 10) gives Yellow, enabled, the place-bet title, the amount with a
 * Points sign and alpha 1. BetPlaced gives Blue, disabled, the cash-out title, a "--" subtitle and
 * alpha 0.5.
 */
@Composable
fun CrashActionButtonWrapper(
    state: CrashActionButtonState,
    updateTime: Int,
    currency: CurrencyViewCurrency,
    onClicked: () -> Unit,
) {
    // Tied to this composable: coroutines launched from the subtitle lambdas run in it and are
    // cancelled when the wrapper leaves the composition.
    val coroutineScope = rememberCoroutineScope()

    // Declared without initialisers and assigned once each by a when below, so the compiler
    // rejects any path that leaves one unset.
    val enabled: Boolean
    val style: CrashActionButtonStyle
    val title: String
    val subTitle: @Composable () -> Unit
    val alpha: Float

    // BetPlaced and ReadyToCashOut share Blue, and WaitingNextRound and WoulibCup share Black, so
    // moving within either pair leaves the colours unchanged and nothing animates.
    style = when (state) {
        is CrashActionButtonState.BetPlaced -> CrashActionButtonStyle.Blue
        is CrashActionButtonState.ReadyToCashOut -> CrashActionButtonStyle.Blue
        is CrashActionButtonState.ReadyToPlaceBet -> CrashActionButtonStyle.Yellow
        CrashActionButtonState.WaitingNextRound -> CrashActionButtonStyle.Black
        CrashActionButtonState.YouLost -> CrashActionButtonStyle.Red
        is CrashActionButtonState.YouWin -> CrashActionButtonStyle.Green
        CrashActionButtonState.WoulibCup -> CrashActionButtonStyle.Black
    }
    // Only ReadyToCashOut and ReadyToPlaceBet are enabled. In every other state CrashActionButton
    // adds no clickable modifier, so onClicked cannot fire.
    enabled = when (state) {
        is CrashActionButtonState.BetPlaced -> false
        is CrashActionButtonState.ReadyToCashOut -> true
        is CrashActionButtonState.ReadyToPlaceBet -> true
        CrashActionButtonState.WaitingNextRound -> false
        CrashActionButtonState.YouLost -> false
        is CrashActionButtonState.YouWin -> false
        CrashActionButtonState.WoulibCup -> false
    }
    // BetPlaced already shows the cash-out title while it is still disabled. Every title is
    // uppercased here, so the string resources may be stored in any case.
    title = when (state) {
        is CrashActionButtonState.BetPlaced -> stringResource(R.string.woulib_cash_out).uppercase()
        is CrashActionButtonState.ReadyToCashOut -> stringResource(R.string.woulib_cash_out).uppercase()
        is CrashActionButtonState.ReadyToPlaceBet -> stringResource(R.string.woulib_place_bet).uppercase()
        CrashActionButtonState.WaitingNextRound -> stringResource(R.string.woulib_wait_next_round_subtitle).uppercase()
        CrashActionButtonState.YouLost -> stringResource(R.string.woulib_you_lost).uppercase()
        is CrashActionButtonState.YouWin -> stringResource(R.string.woulib_you_won).uppercase()
        CrashActionButtonState.WoulibCup -> stringResource(R.string.woulib_woulib_cup_second_line).uppercase()
    }

    // One Animatable, starting at 0, is shared by every state. Each subtitle launches its own
    // snapTo* or animateTo* on it.
    val animatable = remember { Animatable(0f) }
    // Remembered state that lives across recompositions. The ReadyToCashOut subtitle reads it to
    // choose between the snap and the timed animation.
    var animatedFloatShowing by remember { mutableStateOf(false) }

    // Whenever style changes, animateColorAsState animates from the previous colour to the new
    // target instead of jumping, for example from Blue on cash-out to Green on a win. Theme
    // colours come from MaterialTheme and custom ones from LocalMBCustomPalette.
    val containerColor by animateColorAsState(
        when (style) {
            CrashActionButtonStyle.Black -> MaterialTheme.colorScheme.surfaceContainerHighest
            CrashActionButtonStyle.Yellow -> MaterialTheme.colorScheme.primary
            CrashActionButtonStyle.Green -> LocalMBCustomPalette.current.success
            CrashActionButtonStyle.Red -> LocalMBCustomPalette.current.errorContainer
            CrashActionButtonStyle.Blue -> LocalMBCustomPalette.current.cashOut
        },
        label = "ContainerColor"
    )

    // Animated the same way. It is also passed to CurrencySign as the primary colour, with
    // containerColor as the secondary, so the sign matches the button.
    val contentColor by animateColorAsState(
        when (style) {
            CrashActionButtonStyle.Black -> MaterialTheme.colorScheme.onSurfaceVariant
            CrashActionButtonStyle.Yellow -> MaterialTheme.colorScheme.surface
            CrashActionButtonStyle.Green -> MaterialTheme.colorScheme.onPrimary
            CrashActionButtonStyle.Red -> LocalMBCustomPalette.current.onErrorContainer
            CrashActionButtonStyle.Blue -> MaterialTheme.colorScheme.onSurface
        },
        label = "ContentColor"
    )

    // Each lambda is invoked inside CrashActionButton's Column, so its side effects run while that
    // Column composes. Every branch except ReadyToCashOut clears animatedFloatShowing and launches
    // its own snapToZeroOn* call on the shared animatable.
    subTitle = when (state) {
        is CrashActionButtonState.BetPlaced -> {
            {
                // Clearing the flag means a later ReadyToCashOut starts from snapToCashOutAmount, not
                // the timed variant.
                animatedFloatShowing = false
                // Launched from the composable body rather than from a LaunchedEffect, so a new
                // coroutine starts each time this lambda recomposes.
                coroutineScope.launch {
                    snapToZeroOnBetPlaced(animatable)
                }

                Row(
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // A fixed "--" appears instead of an amount while the bet is placed;
                    // uppercasing leaves it unchanged.
                    Text(
                        text = "--".uppercase(),
                        color = contentColor,
                        style = MaterialTheme.typography.titleLarge
                    )
                    // Uses the passed currency, unlike ReadyToPlaceBet, which always shows Points.
                    CurrencySign(
                        currency = currency,
                        primaryColor = contentColor,
                        secondaryColor = containerColor,
                        width = 11.dp,
                        style = CurrencySignStyle.Filled
                    )
                }
            }
        }

        is CrashActionButtonState.ReadyToCashOut -> {
            {
                // The first composition in ReadyToCashOut starts snapToCashOutAmount. Later
                // compositions run animateToCashOutAmount with updateTime instead, once for each new
                // state or updateTime. Every other state clears the flag, so the next cash-out
                // phase starts from snapToCashOutAmount again.
                if (animatedFloatShowing == false) {
                    animatedFloatShowing = true
                    coroutineScope.launch {
                        snapToCashOutAmount(
                            animatable = animatable,
                            state = state
                        )
                    }
                } else {
                    // LaunchedEffect cancels the running coroutine and starts a new one whenever
                    // state or updateTime changes, so only the newest update's animation keeps
                    // running.
                    LaunchedEffect(state, updateTime) {
                        animateToCashOutAmount(
                            animatable = animatable,
                            state = state,
                            updateTime = updateTime
                        )
                    }
                }
                Row(
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Reads the animatable's current value, so this Text recomposes on every
                    // animation frame. Going through toString keeps the float's short decimal
                    // form: 12.5f becomes "12.5" and 0.1f becomes "0.1", not the long binary
                    // expansion that BigDecimal(Double) would give. BigDecimal also parses the
                    // exponent form that Float.toString uses for very small or very large values.
                    Text(
                        text = BigDecimal(animatable.value.toString()).toMoneyFormat().uppercase(),
                        color = contentColor,
                        style = MaterialTheme.typography.titleLarge
                    )
                    CurrencySign(
                        currency = currency,
                        primaryColor = contentColor,
                        secondaryColor = containerColor,
                        width = 11.dp,
                        style = CurrencySignStyle.Filled
                    )
                }
            }
        }

        is CrashActionButtonState.ReadyToPlaceBet -> {
            {
                animatedFloatShowing = false
                coroutineScope.launch {
                    snapToZeroOnReadyToPlaceBet(animatable)
                }

                Row(
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Takes the bet amount from the state itself rather than the animatable, and
                    // always pairs it with a Points sign whatever the currency parameter is.
                    Text(
                        text = state.amount.toMoneyFormat().uppercase(),
                        color = contentColor,
                        style = MaterialTheme.typography.titleLarge
                    )
                    CurrencySign(
                        currency = CurrencyViewCurrency.Points,
                        primaryColor = contentColor,
                        secondaryColor = containerColor,
                        width = 11.dp,
                        style = CurrencySignStyle.Filled
                    )
                }
            }
        }

        CrashActionButtonState.WoulibCup -> {
            {
                animatedFloatShowing = false
                coroutineScope.launch {
                    snapToZeroOnWoulibCup(animatable)
                }

                // Drawn above the title, which holds the cup's second-line string, so the two
                // resources read top to bottom as first and second line.
                Text(
                    text = stringResource(R.string.woulib_woulib_cup_first_line).uppercase(),
                    modifier = Modifier
                        .padding(horizontal = 8.dp)
                        .fillMaxWidth()
                        .wrapContentHeight(),
                    color = contentColor,
                    maxLines = 1,
                    style = MaterialTheme
                        .typography
                        .labelLarge
                        .merge(textAlign = TextAlign.Center)
                )
            }
        }

        CrashActionButtonState.WaitingNextRound -> {
            {
                animatedFloatShowing = false
                coroutineScope.launch {
                    snapToZeroOnWaitingNextRound(animatable)
                }

                // With maxLines = 1, subtitle and title both fit the 56 dp height set by the
                // wrapper; longer text is cut off rather than wrapped.
                Text(
                    text = stringResource(R.string.woulib_wait_next_round_title).uppercase(),
                    modifier = Modifier
                        .padding(horizontal = 8.dp)
                        .fillMaxWidth()
                        .wrapContentHeight(),
                    color = contentColor,
                    maxLines = 1,
                    style = MaterialTheme
                        .typography
                        .labelLarge
                        .merge(textAlign = TextAlign.Center)
                )
            }
        }

        // YouLost draws no subtitle, so the Column shows only the title, centred vertically.
        CrashActionButtonState.YouLost -> {
            {
                animatedFloatShowing = false
                coroutineScope.launch {
                    snapToZeroOnYouLost(animatable)
                }
            }
        }

        is CrashActionButtonState.YouWin -> {
            {
                animatedFloatShowing = false
                coroutineScope.launch {
                    snapToZeroOnYouWin(animatable)
                }

                Row(
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Shows the prize from the state with the passed currency; the animatable
                    // plays no part here.
                    Text(
                        text = state.prize.toMoneyFormat().uppercase(),
                        color = contentColor,
                        style = MaterialTheme.typography.titleLarge
                    )
                    CurrencySign(
                        currency = currency,
                        primaryColor = contentColor,
                        secondaryColor = containerColor,
                        width = 11.dp,
                        style = CurrencySignStyle.Filled
                    )
                }
            }
        }
    }
    // Only BetPlaced is dimmed to half opacity. The alpha modifier applies to the whole button,
    // background and text alike.
    alpha = when (state) {
        is CrashActionButtonState.BetPlaced -> 0.5f
        is CrashActionButtonState.ReadyToCashOut -> 1f
        is CrashActionButtonState.ReadyToPlaceBet -> 1f
        CrashActionButtonState.WaitingNextRound -> 1f
        CrashActionButtonState.YouLost -> 1f
        is CrashActionButtonState.YouWin -> 1f
        CrashActionButtonState.WoulibCup -> 1f
    }

    // Full width with a fixed 56 dp height. Alpha comes first in this chain, and CrashActionButton
    // appends its clipping, click handling and background after it.
    CrashActionButton(
        containerColor = containerColor,
        contentColor = contentColor,
        title = title,
        subTitle = subTitle,
        modifier = Modifier
            .alpha(alpha)
            .fillMaxWidth()
            .height(56.dp),
        enabled = enabled,
        onClicked = onClicked
    )
}

/**
 * Knows nothing of game state: the caller supplies the colours, the texts and whether the button
 * is clickable.
 */
@Composable
fun CrashActionButton(
    containerColor: Color,
    contentColor: Color,
    title: String,
    subTitle: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onClicked: () -> Unit
) {
    // Clipping before clickable keeps the click ripple inside the 8 dp rounded shape. When
    // disabled, no clickable modifier is added at all, so taps get neither a ripple nor the
    // callback.
    Column(
        modifier = modifier
            .clip(RoundedCornerShape(8.dp))
            .then(if (enabled) Modifier.clickable { onClicked() } else Modifier)
            .background(
                color = containerColor,
                shape = RoundedCornerShape(8.dp)
            ),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center,
    ) {
        // The subtitle is drawn above the title, and Arrangement.Center centres both vertically. A
        // subtitle that draws nothing leaves only the title.
        subTitle()

        Text(
            text = title,
            modifier = Modifier
                .padding(horizontal = 8.dp)
                .fillMaxWidth()
                .wrapContentHeight(),
            color = contentColor,
            maxLines = 1,
            style = MaterialTheme
                .typography
                .labelLarge
                .merge(textAlign = TextAlign.Center)
        )
    }
}

/**
 * Previews the dark theme with BelbetecMaterial3Palette in the ReadyToPlaceBet state with an
 * amount of ten; updateTime has no effect in this state.
 */
@Preview
@Composable
private fun CrashActionButtonWrapperPreview() {
    MBAppTheme(
        dark = true,
        provider = object : MBAppThemeProvider {
            override val palette: ApplicationMaterial3Palette = BelbetecMaterial3Palette
        },
        content = {
            CrashActionButtonWrapper(
                state = CrashActionButtonState.ReadyToPlaceBet(
                    amount = BigDecimal.TEN
                ),
                updateTime = 1,
                currency = CurrencyViewCurrency.Points,
                onClicked = {}
            )
        }
    )
}
