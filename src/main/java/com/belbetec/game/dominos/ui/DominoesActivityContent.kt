/*
 * Renders the dominoes game screen from a view state and sends user and lifecycle actions back
 * through onActionTriggered. One-shot error and tile-played events from the state are copied into
 * local Compose state, and each is acknowledged with its matching consumed action. A Scaffold
 * holds the toolbar, the bottom tab bar and the navigated content, and the tab bar and content
 * share one nav controller. The loading, connectivity and error overlays are declared after the
 * Scaffold, so they draw above it in that order.
 */
package com.belbetec.game.dominos.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeContentPadding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import com.belbetec.design.R
import com.belbetec.design.component.nointernet.NoInternetDisclaimer
import com.belbetec.design.mb.theme.MBAppTheme
import com.belbetec.design.mvibase.EventEffect
import com.belbetec.game.dominos.model.DominoesAction
import com.belbetec.game.dominos.model.DominoesError
import com.belbetec.game.dominos.model.DominoesViewState
import com.belbetec.game.dominos.model.TilePlayedGameEvent
import kotlinx.coroutines.launch

@Composable
internal fun DominoesActivityContent(
    viewState: DominoesViewState,
    colorTheme: DominoesBaseTheme,
    onActionTriggered: (DominoesAction) -> Unit,
) {
    // Loaded once and reused by the loading overlay; through the delegate the composition can be
    // null until the raw resource is parsed.
    val progressBarComposition by rememberLottieComposition(
        spec = LottieCompositionSpec.RawRes(R.raw.progress_anim)
    )

    // This scope is tied to this composition, so coroutines launched from the event handler are
    // cancelled when the screen leaves composition.
    val coroutineScope = rememberCoroutineScope()
    val navController: NavHostController = rememberNavController()
    // The MutableState itself is handed to dominoesContent and winningMusicEffect, so both read
    // and write the same holder, and it survives recomposition.
    val tilePlayedGameEvent = remember { mutableStateOf<TilePlayedGameEvent?>(null) }
    // This is a local copy, so the dialog stays up after the view state drops the error; it is
    // cleared only when the dialog fires an action.
    var errorState: DominoesError? by remember { mutableStateOf(null) }

    // The handler keeps the error locally, and onConsumed reports OnErrorConsumed so the view
    // state can clear the event.
    EventEffect(
        event = viewState.error,
        onConsumed = { onActionTriggered(DominoesAction.OnErrorConsumed) },
    ) { newValue ->
        errorState = newValue
    }

    EventEffect(
        event = viewState.tilePlayedGameEvent,
        onConsumed = { onActionTriggered(DominoesAction.OnTilePlayedEventConsumed) }
    ) { newValue ->
        // Only events with bets refresh the balance and update the played tile
        if (newValue.hasBets) {
            // The balance reload is only requested here, and the coroutine below starts without
            // waiting for it.
            onActionTriggered(DominoesAction.ReloadMyBalance)
            // Launching lets winningMusicEffect suspend without holding up the event handler, and
            // it may update the shared tilePlayedGameEvent.
            coroutineScope.launch {
                winningMusicEffect(
                    event = newValue,
                    onActionTriggered = onActionTriggered,
                    tilePlayedGameEvent = tilePlayedGameEvent,
                )
            }
        }
    }

    MBAppTheme(
        dark = true,
    ) {
        Box(modifier = Modifier.fillMaxSize()) {
            Scaffold(
                modifier = Modifier
                    .safeDrawingPadding()
                    .fillMaxSize(),
                containerColor = Color.Unspecified,
                contentWindowInsets = WindowInsets(0.dp),
                topBar = {
                    DominoesToolbar(
                        viewState = viewState, colorTheme = colorTheme,
                        onActionTriggered = onActionTriggered
                    )
                },
                bottomBar = {
                    DominoesBottomTabBar(viewState = viewState, navController = navController)
                },
                content = { padding ->
                    dominoesContent(
                        state = viewState,
                        navController = navController,
                        onActionTriggered = onActionTriggered,
                        tilePlayedGameEvent = tilePlayedGameEvent,
                        padding = padding,
                    )
                }
            )
        }
        if (viewState.isLoading) {
            // Drawn after the Scaffold, this covers the whole screen with black at alpha 0x80
            // (about 50%), dimming the game behind the progress animation.
            Surface(
                modifier = Modifier.fillMaxSize(),
                shape = RectangleShape,
                color = Color(0x80000000),
                contentColor = Color.Unspecified
            ) {
                dominoesProgress(progressBarComposition = progressBarComposition)
            }
        }
        // safeContentPadding keeps the disclaimer clear of system bars and cutouts, and the bottom
        // padding adds 16dp more.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .safeContentPadding(),
        ) {
            NoInternetDisclaimer(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
            )
        }
        // Visibility depends only on errorState, so during the fade-out errorState is already null
        // and the dialog is recomposed with null.
        AnimatedVisibility(
            visible = errorState != null,
            enter = fadeIn(),
            exit = fadeOut(),
        ) {
            // The wrapper clears errorState before it forwards the action, so any action from the
            // dialog also closes it.
            dominoesErrorDialog(
                onActionTriggered = {
                    errorState = null
                    onActionTriggered(it)
                },
                theme = colorTheme,
                errorState = errorState,
            )
        }
    }
}
