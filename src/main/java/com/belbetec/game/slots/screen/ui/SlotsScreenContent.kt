/*
 * Switches the content under the toolbar by viewState.navigation, with each part in its own
 * AnimatedVisibility inside one padded Box. Main shows the machine content and the bottom bar
 * together, and ShowResults shows the result content. The progress indicator loops a Lottie
 * composition in a fixed 120 dp box.
 */
package com.belbetec.game.slots.screen.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieConstants
import com.belbetec.design.WindowSizeInfo
import com.belbetec.game.slots.screen.SlotsAction
import com.belbetec.game.slots.screen.model.PlayButtonState
import com.belbetec.game.slots.screen.model.SlotsViewState
import com.belbetec.game.slots.screen.nav.SlotsNavigation
import com.belbetec.game.slots.screen.ui.theme.SlotBaseTheme

/**
 * The screen below the toolbar: the machine with its bottom bar on the main screen, the results
 * of the last play on the results screen.
 */
@Composable
internal fun SlotsScreenContent(
    viewState: SlotsViewState,
    colorTheme: SlotBaseTheme,
    windowSizeInfo: WindowSizeInfo,
    onActionTriggered: (SlotsAction) -> Unit,
    playButtonState: PlayButtonState,
    padding: PaddingValues,
) {
    // This is true inside the IDE preview, and the flag is handed on to the bottom bar.
    val isPreviewMode = LocalInspectionMode.current
    val isMainScreen = viewState.navigation == SlotsNavigation.Main
    Box(modifier = Modifier.fillMaxSize().padding(padding)) {
        // MainSlotContent returns content that is invoked with this AnimatedVisibilityScope, so it
        // runs inside the fade's scope.
        AnimatedVisibility(visible = isMainScreen, enter = fadeIn(), exit = fadeOut()) {
            MainSlotContent(viewState, colorTheme, windowSizeInfo, onActionTriggered).invoke(this)
        }
        // The bar uses the same flag as the machine, but it is aligned to the bottom and slid by
        // its full height, so it enters from below the bottom edge and leaves past it.
        AnimatedVisibility(
            visible = isMainScreen,
            modifier = Modifier.align(Alignment.BottomCenter),
            enter = slideInVertically { it },
            exit = slideOutVertically { it },
        ) {
            // this@Box passes the outer BoxScope rather than the AnimatedVisibility scope, so the
            // bar can align itself within the whole screen box.
            BottomBarContent(
                this@Box, playButtonState, onActionTriggered, isPreviewMode, viewState, colorTheme,
                windowSizeInfo,
            ).invoke(this)
        }
        // Any navigation value other than Main or ShowResults leaves all three parts hidden.
        AnimatedVisibility(
            visible = viewState.navigation == SlotsNavigation.ShowResults,
            enter = fadeIn(),
            exit = fadeOut(),
        ) {
            ResultContent(viewState, colorTheme, onActionTriggered).invoke(this)
        }
    }
}

/** The loading animation, centred on the dimmed overlay; nothing until the composition is parsed. */
@Composable
internal fun SlotsProgressIndicator(composition: LottieComposition?) {
    Box(contentAlignment = Alignment.Center) {
        // IterateForever repeats the animation for as long as the indicator stays composed.
        LottieAnimation(
            composition = composition,
            iterations = LottieConstants.IterateForever,
            modifier = Modifier.size(120.dp),
        )
    }
}
