/*
 * Builds the root Hi-Lo screen from a view state: a themed Scaffold with top bar, tab bar and
 * content, a dimmed loading overlay, and a fading error panel on top. EventEffect turns the
 * one-shot error and end-game events in the state into local Compose state, and reports each one
 * back through onActionTriggered once it is consumed. The end-game event reaches the content only
 * after a one-second delay, once the reload actions have been sent. A preview renders the screen
 * with main navigation and an empty action handler.
 */
package com.belbetec.game.hilo.screen.ui

import androidx.activity.compose.LocalActivity
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.windowsizeclass.ExperimentalMaterial3WindowSizeClassApi
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.material3.windowsizeclass.calculateWindowSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.tooling.preview.Preview
import androidx.navigation.compose.rememberNavController

import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import com.belbetec.design.R
import com.belbetec.design.mb.theme.MBAppTheme
import com.belbetec.design.mvibase.EventEffect
import com.belbetec.game.hilo.model.HiLoEndGameEvent
import com.belbetec.game.hilo.model.HiLoError
import com.belbetec.game.hilo.model.HiLoViewState
import com.belbetec.game.hilo.screen.HiLoAction
import com.belbetec.game.hilo.screen.HiLoBaseTheme
import com.belbetec.game.hilo.screen.mainHiLoTheme
import com.belbetec.game.hilo.screen.nav.HiLoNavigation

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Composable
internal fun HiLoActivityContent(viewState: HiLoViewState, colorTheme: HiLoBaseTheme, windowSizeClass: WindowSizeClass, onActionTriggered: (HiLoAction) -> Unit) {

    val progressBarComposition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.progress_anim))

    val coroutineScope = rememberCoroutineScope()

    // These local copies keep each event on screen after its consumed action is sent; errorState
    // goes back to null only when the error panel reports an action.
    var errorState: HiLoError? by remember { mutableStateOf(null) }
    var endGameEventState: HiLoEndGameEvent? by remember { mutableStateOf(null) }

    val isPreviewMode = LocalInspectionMode.current
    // In inspection mode the screen is always treated as the main one, so previews do not depend
    // on navigation state.
    val isMainScreen = isPreviewMode || viewState.navigation == HiLoNavigation.Main

    val navController = rememberNavController()

    // region EventEffects
    EventEffect(
            event = viewState.error,
            onConsumed = {
                onActionTriggered(HiLoAction.OnErrorConsumed)
            }
    ) {
        errorState = it
    }

    EventEffect(
            event = viewState.endGameEvent,
            onConsumed = {
                onActionTriggered(HiLoAction.OnGameEndEventConsumed)
            }
    ) {
        // The balance is reloaded only when the round had bets, while the game config is reloaded
        // after every end-game event.
        if (it.hasBets) {
            onActionTriggered(HiLoAction.ReloadMyBalance)
        }
        // The coroutine runs in the composition's scope, so it is cancelled if this content leaves
        // composition within the second, and the end-game event then never reaches the content;
        // ReloadGameConfig is sent before endGameEventState is set.
        coroutineScope.launch {
            delay(1000)
            onActionTriggered(HiLoAction.ReloadGameConfig)
            endGameEventState = it
        }
    }
    // endregion

    MBAppTheme {
        // The padding comes before the background, so the background colour fills only the area
        // inside the safe drawing insets.
        Box(modifier = Modifier
            .safeDrawingPadding()
            .fillMaxSize()
            .background(color = colorTheme.backgroundColor)) {
            Scaffold(
                    topBar = {
                        HiLoTopBar(viewState, colorTheme) {
                            onActionTriggered(it)
                        }
                    },
                    bottomBar = {
                        HiLoTabBar(viewState, isMainScreen, navController)
                    },
                    containerColor = Color.Unspecified
            ) { padding ->
                HiLoScaffoldContent(viewState, navController, isMainScreen, isPreviewMode, windowSizeClass, colorTheme, { onActionTriggered(it) }, endGameEventState, padding)
            }

            // HiLoBoxTheme is declared after the Scaffold in the same Box, so it draws above it,
            // under the light variant of the app theme.
            MBAppTheme(dark = false) {
                HiLoBoxTheme(colorTheme)
            }

        }

        // The loading overlay is declared after the Box, so its translucent surface covers the
        // whole screen while loading.
        if (viewState.isLoading) {
            Surface(modifier = Modifier.fillMaxSize(), shape = RectangleShape, color = Color(0x80000000), contentColor = Color.Unspecified) {
                HiLoProgressOverlay(progressBarComposition)
            }
        }

        AnimatedVisibility(
                visible = errorState != null,
                enter = fadeIn(),
                exit = fadeOut()
        ) {
            // Dismissing the error first nulls errorState, which starts the fade-out, and then
            // forwards the chosen action.
            HiLoErrorContent({ errorState = null; onActionTriggered(it) }, colorTheme, errorState)
        }

    }
}

@OptIn(ExperimentalMaterial3WindowSizeClassApi::class)
@Preview(
        backgroundColor = 0xFFFFFFFF, apiLevel = 35, showSystemUi = true
)
@Composable
private fun Preview() {
    MBAppTheme {
        // The preview needs a hosting activity, because LocalActivity.current is force-unwrapped
        // to work out the window size class.
        HiLoActivityContent(
                HiLoViewState(
                        navigation = HiLoNavigation.Main
                ),
                mainHiLoTheme,
                windowSizeClass = calculateWindowSizeClass(LocalActivity.current!!),
                onActionTriggered = {}
        )
    }
}
