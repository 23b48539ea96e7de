/*
 * Draws the HiLo game's bottom control row: a prize box, a wager stepper and a total-bet box. On
 * first composition, a launched effect animates a remembered offset from 1 to 0. The row's
 * graphics layer multiplies that offset by the row's own height, so the bar slides up into place.
 * The prize comes from the end-game event, and the wager and total come from the view state. The
 * stepper buttons only forward DecreaseWager or IncreaseWager to onActionTriggered, and the
 * animation offset is the only state held here.
 */
package com.belbetec.game.hilo.screen.ui

import androidx.compose.animation.core.animate
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.LinearEasing
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.belbetec.base.currency.CurrencyViewCurrency
import com.belbetec.base.util.orElse
import com.belbetec.base.util.orZero
import com.belbetec.base.util.toMoneyFlooredFormat
import com.belbetec.base.util.toMoneyFormat
import com.belbetec.design.R
import com.belbetec.design.component.moneylabel.MoneyWithCurrencyLabel
import com.belbetec.design.component.stepper.NewStepper
import com.belbetec.design.component.stepper.StepperPointsContent
import com.belbetec.design.mb.theme.MBAppTheme
import com.belbetec.design.utils.nonScaledSp
import com.belbetec.game.hilo.model.HiLoEndGameEvent
import com.belbetec.game.hilo.model.HiLoViewState
import com.belbetec.game.hilo.model.totalWager
import com.belbetec.game.hilo.screen.HiLoAction
import com.belbetec.game.hilo.screen.HiLoBaseTheme
import java.math.BigDecimal
import java.util.Locale

@Composable
fun HiLoBottomBar(
    onActionTriggered: (HiLoAction) -> Unit,
    isPreviewMode: Boolean,
    viewState: HiLoViewState,
    event: HiLoEndGameEvent?,
    colorTheme: HiLoBaseTheme
) {
    LocalView.current.isInEditMode
    // Holds the offset as a fraction of the bar's height: 1 pushes the bar down by its full height
    // and 0 leaves it at rest. Because it is remembered, a recomposition does not reset it.
    var bottomBarOffset by remember { mutableFloatStateOf(1f) }
    // Slides the bar offset from 1 to 0 once, after a short delay
    LaunchedEffect(Unit) {
        // With LaunchedEffect(Unit), the animation runs once each time the bar enters composition,
        // not on every recomposition. It is linear, so 400 ms after start (250 ms into the tween)
        // the value is 0.5 and a 64 px bar is drawn 32 px lower.
        animate(
            initialValue = 1f,
            targetValue = 0f,
            animationSpec = tween(durationMillis = 500, delayMillis = 150, easing = LinearEasing)
        ) { value, _ ->
            bottomBarOffset = value
        }
    }
    // The offset is read only inside the graphicsLayer block, so each frame updates just the
    // layer. Translation shifts drawing without changing layout, so surrounding content does not
    // move while the bar slides. SpaceBetween pins the prize and total boxes to the edges, with
    // the stepper between them.
    Row(
        modifier = Modifier
            .graphicsLayer { translationY = bottomBarOffset * size.height }
            .fillMaxWidth()
            .background(colorTheme.controlBackground)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        Column(
            modifier = Modifier
                .defaultMinSize(minWidth = 88.dp)
                .height(32.dp)
                .background(Color(0xFF173C1E), RoundedCornerShape(8.dp)),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The prize is shown only when it is strictly above zero. A null event, a null prize
            // or zero all become zero through orZero and show "--". The amount is floored before
            // formatting.
            MoneyWithCurrencyLabel(
                vertical = Alignment.CenterVertically,
                money = if (event?.prize.orZero() > BigDecimal.ZERO) {
                    event?.prize.orZero().toMoneyFlooredFormat()
                } else {
                    "--"
                },
                currency = CurrencyViewCurrency.Points,
                moneyTextStyle = TextStyle(
                    color = Color(0xFFF2F0EF),
                    fontSize = 14.nonScaledSp,
                    fontWeight = FontWeight(700),
                    fontFamily = FontFamily(Font(R.font.satoshi_regular)),
                    letterSpacing = 0.4.nonScaledSp,
                    lineHeight = 16.nonScaledSp
                )
            )
            // Locale.ROOT keeps the uppercase conversion independent of the device language, so
            // letters such as "i" map the same way everywhere.
            Text(
                text = stringResource(R.string.prize).uppercase(Locale.ROOT),
                style = TextStyle(
                    color = Color(0xFFDBDAD9),
                    fontSize = 8.nonScaledSp,
                    fontWeight = FontWeight(500),
                    fontFamily = FontFamily(Font(R.font.satoshi_regular)),
                    letterSpacing = 0.2.nonScaledSp,
                    textAlign = TextAlign.Center,
                    lineHeight = 10.nonScaledSp
                )
            )
        }
        // The minus and plus buttons only send actions and never change the value directly. The
        // shown wager changes only when a new viewState arrives. A null wagerSelected shows "--",
        // and this value uses the unfloored money format.
        NewStepper(
            onMinusPressed = { onActionTriggered(HiLoAction.DecreaseWager) },
            onPlusPressed = { onActionTriggered(HiLoAction.IncreaseWager) },
            enabledBackgroundColor = Color(0xFF474746)
        ) { _ ->
            StepperPointsContent(
                viewState.wagerSelected?.toMoneyFormat().orElse("--"),
                stringResource(R.string.per_bet).uppercase(Locale.ROOT)
            )
        }
        // Uses the same 88 dp minimum width, 32 dp height and green rounded background as the
        // prize box, so both sides of the row match.
        Column(
            modifier = Modifier
                .defaultMinSize(minWidth = 88.dp)
                .height(32.dp)
                .background(Color(0xFF173C1E), RoundedCornerShape(8.dp)),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The total is derived from viewState.buttonOffer through the totalWager extension and
            // is floored before display, unlike the per-bet value in the stepper.
            StepperPointsContent(
                viewState.buttonOffer.totalWager.toMoneyFlooredFormat(),
                stringResource(R.string.total_bet).uppercase(Locale.ROOT)
            )
        }
    }
}
