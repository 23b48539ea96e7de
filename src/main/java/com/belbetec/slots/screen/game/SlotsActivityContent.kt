/*
 * Builds the slot game screen from a view state, a colour theme and one action callback. A
 * full-size box is painted with the theme colour, gets an optional stretched background image, and
 * holds a Scaffold. The Scaffold's top bar turns back and mute clicks into SlotsAction values, and
 * its body receives the navigation controller, state, theme, derived play-button state and
 * callback. When the state asks for progress, a dimmed full-screen layer with a Lottie animation
 * is composed after the box, so it draws on top. A preview renders the screen with fixed sample
 * data.
 */
package com.belbetec.slots.screen.game

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.navigation.compose.rememberNavController
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import com.belbetec.design.theme.BelbetecAppTheme
import com.belbetec.playerapp.base.BalanceState
import com.belbetec.slots.screen.game.theme.SlotBaseTheme
import com.belbetec.slots.screen.game.theme.airBidenSlotTheme
import com.belbetec.slots.util.loadSprites
import java.math.BigDecimal

@Composable
fun SlotsActivityContent(
    viewState: SlotsViewState,
    colorTheme: SlotBaseTheme,
    onActionTriggered: (SlotsAction) -> Unit,
) {
    // Loaded and remembered even while no progress is shown, so the animation is ready once the
    // overlay appears; the delegated value is null until loading finishes.
    val progressBarComposition by rememberLottieComposition(
        LottieCompositionSpec.RawRes(com.belbetec.design.R.raw.progress_anim)
    )
    // Remembered across recompositions of this screen and handed only to SlotsContent.
    val navController = rememberNavController()
    // Recomputed from the screen state on every recomposition, so the button always matches the
    // current state.
    val playButtonState = viewState.screenState.toPlayButtonState()

    BelbetecAppTheme {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(colorTheme.backgroundColor),
            contentAlignment = Alignment.TopStart,

            ) {
            // A theme without an image uses a non-positive id, and only positive ids reach
            // painterResource.
            if (colorTheme.background > 0) {
                Image(
                    painter = painterResource(colorTheme.background),
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.FillBounds
                )
            }

            // The unspecified container colour lets the box's background colour and image show
            // through the Scaffold.
            Scaffold(
                topBar = {
                    SlotsTopBar(
                        viewState,
                        colorTheme,
                        onBackClick = BackActionLambda(onActionTriggered),
                        onMuteClick = MuteActionLambda(onActionTriggered),
                    )
                },
                containerColor = Color.Unspecified,
                content = {
                    SlotsContent(navController, viewState, colorTheme, playButtonState, onActionTriggered)
                }
            )
        }

        // Placed after the box inside the theme so it is stacked above the whole screen, top bar
        // included.
        if (viewState.showProgress) {
            Surface(
                modifier = Modifier.fillMaxSize(),
                shape = RectangleShape,
                // Semi-transparent black overlay
                color = Color(0x80000000),
                contentColor = Color.Unspecified
            ) {
                // Receives the composition that may still be null while the raw resource loads.
                ProgressBarContent(composition = progressBarComposition)
            }
        }
    }
}

@Composable
@Preview
private fun Preview() {
    val context = LocalContext.current
    // The sprite sheet is read through the preview's context and used below to turn symbol keys
    // into drawable symbols.
    val sprites = context.loadSprites("slots_chars.png", 30, 7)
    BelbetecAppTheme {
        // mapNotNull drops any key without a matching symbol, so a sample row can hold fewer than
        // three entries.
        SlotsActivityContent(
            viewState = SlotsViewState(
                balance = BalanceState.Balance(
                    balance = BigDecimal.valueOf(1000000000L),
                    bonus = BigDecimal.ONE
                ),
                screenState = SlotsScreenState.ReadyToPlay,
                slotPayLines = listOf(
                    SlotPayLine(bet = BigDecimal.TEN, prize = BigDecimal.TEN),
                    SlotPayLine(bet = BigDecimal.TEN, prize = BigDecimal.TEN),
                    SlotPayLine(bet = BigDecimal.TEN, prize = BigDecimal.TEN)
                ),
                slotMachineState = SlotMachineState(
                    rows = listOf(
                        listOf("A", "B", "C").mapNotNull { it.mapSymbolKeyToSlotSymbolUi(sprites) },
                        listOf("C", "D", "E").mapNotNull { it.mapSymbolKeyToSlotSymbolUi(sprites) },
                        listOf("A", "B", "C").mapNotNull { it.mapSymbolKeyToSlotSymbolUi(sprites) }
                    )
                )
            ),
            colorTheme = airBidenSlotTheme,
            onActionTriggered = {}
        )
    }
}
