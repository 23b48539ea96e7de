/*
 * Draws the dominoes game's bottom bar. The bar slides up into place once and then shows three
 * rounded boxes: the prize from the latest tile-played event, the wager per bet, and the total
 * bet. The middle box is a read-only display when a total bet exists, and otherwise a plus/minus
 * stepper whose presses reach the caller as DominoesAction values through onActionTriggered. All
 * amounts come from the caller, and any missing one shows as "--". The only state held here is the
 * slide offset.
 */
package com.belbetec.game.dominos.ui.components

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animate
import androidx.compose.animation.core.tween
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
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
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
import com.belbetec.base.util.toMoneyFlooredFormat
import com.belbetec.base.util.toMoneyFormat
import com.belbetec.base.util.toOptionalMoneyFormat
import com.belbetec.design.R
import com.belbetec.design.component.moneylabel.MoneyWithCurrencyLabel
import com.belbetec.design.component.stepper.NewStepper
import com.belbetec.design.component.stepper.StepperPointsContent
import com.belbetec.design.mb.theme.MBAppTheme
import com.belbetec.design.utils.nonScaledSp
import com.belbetec.game.dominos.model.DominoesAction
import com.belbetec.game.dominos.model.TilePlayedGameEvent
import com.belbetec.game.dominos.ui.DominoesBaseTheme
import java.math.BigDecimal
import java.util.Locale

@Composable
fun DominosBottomBar(
    onActionTriggered: (DominoesAction) -> Unit,
    event: TilePlayedGameEvent?,
    wagerSelected: BigDecimal?,
    totalBet: BigDecimal?,
    colorTheme: DominoesBaseTheme,
) {

    val isEditMode = LocalView.current.isInEditMode
    // Slide offset as a fraction of the bar's own height: 1 puts the bar one full height below its
    // place and 0 puts it in place. The graphicsLayer block reads it at draw time, so each
    // animation frame updates the layer rather than recomposing the bar.
    val bottomBarOffset = remember { mutableFloatStateOf(1f) }


    // Keyed on Unit, so the slide runs once when the bar enters composition and does not restart
    // when the arguments change. After a 150 ms delay it moves linearly from 1 to 0 over 500 ms;
    // at 400 ms after start the value is 1 - 250/500 = 0.5.
    LaunchedEffect(Unit) {
        animate(
            initialValue = 1f,
            targetValue = 0f,
            animationSpec = tween(500, easing = LinearEasing, delayMillis = 150)
        ) { value, _ ->
            bottomBarOffset.floatValue = value
        }
    }

    // The translation is the offset times the measured height, so a 60 px bar at 0.5 is drawn 30
    // px lower. It shifts only the drawing, not the layout. SpaceBetween places the prize box at
    // the start, the total box at the end and the wager in between.
    Row(
        Modifier
            .graphicsLayer { translationY = bottomBarOffset.floatValue * size.height }
            .fillMaxWidth()
            .background(colorTheme.controlBackground)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {

        // The box has a fixed 32 dp height with a minimum width of 88 dp, so it can grow only
        // sideways; the wager and total boxes repeat this styling.
        Column(
            Modifier
                .defaultMinSize(minWidth = 88.dp)
                .height(32.dp)
                .background(
                    Color(0xFF323432), RoundedCornerShape(8.dp)
                ),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Shows "--" when there is no event yet or the event carries no prize.
            MoneyWithCurrencyLabel(
                vertical = Alignment.CenterVertically,
                money = event?.prize.toOptionalMoneyFormat("--"),
                currency = CurrencyViewCurrency.Points,
                moneyTextStyle = TextStyle(
                    color = Color(0xFFF2F0EF),
                    fontSize = 14.nonScaledSp,
                    fontWeight = FontWeight(700),
                    fontFamily = FontFamily(Font(R.font.satoshi_regular)),
                    letterSpacing = 0.4.nonScaledSp,
                    lineHeight = 16.nonScaledSp,
                )
            )

            // Locale.ROOT keeps the uppercase label the same whatever the device language is.
            Text(
                text = stringResource(R.string.prize).uppercase(Locale.ROOT),
                style = TextStyle(
                    color = Color(0xFFDBDAD9),
                    fontSize = 8.nonScaledSp,
                    fontWeight = FontWeight(500),
                    fontFamily = FontFamily(Font(R.font.satoshi_regular)),
                    letterSpacing = 0.2.nonScaledSp,
                    textAlign = TextAlign.Center,
                    lineHeight = 10.nonScaledSp,
                )

            )
        }

        // A non-null total bet switches the wager to display only, formatted with the floored
        // money format. A null total shows the stepper instead, using toMoneyFormat.
        if (totalBet != null) {
            Column(
                Modifier
                    .defaultMinSize(minWidth = 88.dp)
                    .height(32.dp)
                    .background(
                        Color(0xFF323432), RoundedCornerShape(8.dp)
                    ),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                StepperPointsContent(
                    points = wagerSelected?.toMoneyFlooredFormat().orElse("--"),
                    label = stringResource(R.string.per_bet).uppercase()
                )
            }
        } else {
            // Each press sends one action, and the changed amount appears only when the caller
            // passes a new wagerSelected.
            NewStepper(
                onMinusPressed = { onActionTriggered(DominoesAction.DecreaseWager) },
                onPlusPressed = { onActionTriggered(DominoesAction.IncreaseWager) },
                content = {
                    StepperPointsContent(
                        points = wagerSelected?.toMoneyFormat().orElse("--"),
                        label = stringResource(R.string.per_bet).uppercase()
                    )
                },
            )
        }

        // Shows "--" exactly in the case where the stepper is visible, since both depend on a null
        // totalBet.
        Column(
            Modifier
                .defaultMinSize(minWidth = 88.dp)
                .height(32.dp)
                .background(
                    Color(0xFF323432), RoundedCornerShape(8.dp)
                ),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            StepperPointsContent(
                points = totalBet?.toMoneyFlooredFormat().orElse("--"),
                label = stringResource(R.string.total_bet).uppercase()
            )
        }
    }
}


/**
 * Preview for the design tooling; it composes only the app theme, with no content inside it.
 */
@Preview
@Composable
private fun PreviewTurbo() {
    MBAppTheme {
    }
}
