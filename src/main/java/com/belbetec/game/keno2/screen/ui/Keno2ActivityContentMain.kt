/*
 * Lays out the second keno game. A Scaffold puts a toolbar on top, a tab bar below and the
 * navigation host between them, and the host is given the scaffold's inner padding. The toolbar
 * and tab bar are objects built on each composition whose Content is then called. The loading
 * animation and the error dialog are separate overlays. The error overlay reads a MutableState
 * that it also clears, so the caller and the dialog share that state.
 */
package com.belbetec.game.keno2.screen.ui

import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionResult
import com.airbnb.lottie.compose.LottieConstants
import com.belbetec.base.navigation.TabBarItem
import com.belbetec.game.keno2.screen.Keno2Action
import com.belbetec.game.keno2.screen.model.Keno2Error
import com.belbetec.game.keno2.screen.model.Keno2ViewState

/**
 * The game's frame: the toolbar, the tab bar and the tab's screen between them.
 */
@Composable
internal fun Keno2ActivityContentMain(
    viewState: Keno2ViewState,
    onActionTriggered: (Keno2Action) -> Unit,
    tabBarItems: List<TabBarItem>,
    navController: NavHostController,
    tabBarItemTitles: List<String>,
    componentActivity: ComponentActivity,
) {
    // The nav host object is built from the titles, controller, state and activity. The function
    // it returns is called with the scaffold padding so that tab content sits between the bars.
    Scaffold(
        containerColor = Color.Unspecified,
        topBar = { Keno2ActivityContentToolBar(viewState, onActionTriggered).Content() },
        bottomBar = { Keno2ActivityContentBottomBar(tabBarItems, navController).Content() },
        content = { padding ->
            Keno2NavHostContent(
                tabBarItemTitles,
                navController,
                viewState,
                onActionTriggered,
                componentActivity,
            )(padding)
        },
    )
}

/**
 * The looping progress animation, centred on the loading scrim.
 */
@Composable
internal fun Keno2ActivityContentProgress(progressBarComposition: LottieCompositionResult) {
    // The 120 dp animation is centred in a full-screen box.
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        // The composition result is read on each composition, so the animation appears once
        // loading is complete.
        LottieAnimation(
            composition = progressBarComposition.value,
            iterations = LottieConstants.IterateForever,
            modifier = Modifier.size(120.dp),
        )
    }
}

/**
 * The error held in [errorState]; dismissing it clears the copy and tells the view model whether
 * the game can go on (recoverable) or must close.
 */
@Composable
internal fun Keno2ActivityContentErrorOverlay(
    onActionTriggered: (Keno2Action) -> Unit,
    errorState: MutableState<Keno2Error?>,
) {
    // With no error held, nothing is drawn.
    val error = errorState.value ?: return
    Box(
        Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center,
    ) {
        // The error is captured before the state is cleared, so the action still depends on it.
        // Clearing the state removes the dialog on the next composition.
        Keno2ErrorDialog(
            error = error,
            onDismiss = {
                errorState.value = null
                onActionTriggered(
                    if (error is Keno2Error.NonRecoverable) Keno2Action.OnNonRecoverableErrorReacted
                    else Keno2Action.OnRecoverableErrorReacted
                )
            },
            colorTheme = MainKeno2Theme,
        )
    }
}
