/*
 * Renders HiLoBottomBar in the IDE preview pane with fixed sample data, so its layout can be
 * checked without running the game. One private composable wraps the bar in the app theme and
 * builds a view state and an end-game event by hand. No view model, navigation or network is
 * involved. Every callback is empty, so taps in an interactive preview do nothing.
 */
package com.belbetec.game.hilo.screen.ui

// Left out of the build (build/excludes.txt): a preview written against another form of HiLoViewState and
// HiLoEndGameEvent (gameMoveList, gamePath, Finished) than the one declared; kept as it was.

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
import com.belbetec.game.hilo.model.GamePath
import com.belbetec.game.hilo.model.HiLoEndGameEvent
import com.belbetec.game.hilo.model.HiLoViewState
import com.belbetec.game.hilo.model.totalWager
import com.belbetec.game.hilo.screen.HiLoAction
import com.belbetec.game.hilo.screen.HiLoBaseTheme
import java.math.BigDecimal
import java.util.Locale

/**
 * Draws the device's system UI around the content, on a 360 by 480 dp canvas with a background
 * behind it.
 */
@Preview(
    showBackground = true,
    showSystemUi = true,
    widthDp = 360,
    heightDp = 480
)
/**
 * Because it is private, only the preview tooling reaches it; the app's own code never calls it.
 */
@Composable
private fun PreviewTurbo() {
    // MBAppTheme supplies the theme values that the bar reads, so the preview shows the app's own
    // colours and type.
    MBAppTheme {
        // The amounts carry more decimal places than a money value shows (1.23456789 and
        // 3.14159265), so any rounding or flooring the bar applies is visible in the preview. The
        // view state is idle: not playing, not loading, not finished. The event is a finished game
        // with a prize, and it shares the state's wager, move list and path, so both describe the
        // same game. visible is true so that the bar is drawn.
        HiLoBottomBar(
            onActionTriggered = {},
            visible = true,
            viewState = HiLoViewState(
                gameMoveList = listOf(0),
                gamePath = GamePath.START,
                currentBetAmount = BigDecimal.ONE,
                wagerSelected = 1.23456789.toBigDecimal(),
                buttonOffer = emptyList(),
                isFinished = false,
                isLoading = false,
                isPlaying = false,
                deckAlpha = 0f
            ),
            event = HiLoEndGameEvent.Finished(
                viewId = "a6c76a02-811c-4ebe-abd8-6f8d0f35f401",
                prize = 3.14159265.toBigDecimal(),
                isFinished = true,
                skinAppInfo = null,
                gameInfo = null,
                buttonOffer = listOf(1.23456789.toBigDecimal(), 1.23456789.toBigDecimal()),
                wagerSelected = 1.23456789.toBigDecimal(),
                gameMoveList = listOf(0),
                gamePath = GamePath.START
            ),
            colorTheme = HiLoBaseTheme.BaseTheme()
        )
    }
}
