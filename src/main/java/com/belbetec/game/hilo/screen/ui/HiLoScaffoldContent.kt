/*
 * Builds the pieces of the HiLo screen: the toolbar, a navigation host with one destination per
 * tab, a no-internet notice, a looping loading animation and the error dialog. An end-game event
 * that is passed in runs through a LaunchedEffect into a remembered state. That same state object
 * is handed to the game destination, so the effect and the game tab share it. HiLoErrorContent
 * holds the current error and passes it to the dialog, which turns the error's kind into a message
 * and its dismissal into an action.
 */
package com.belbetec.game.hilo.screen.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeContentPadding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieConstants
import com.belbetec.base.navigation.TabBarItem
import com.belbetec.design.component.nointernet.NoInternetDisclaimer
import com.belbetec.game.hilo.R
import com.belbetec.game.hilo.model.HiLoEndGameEvent
import com.belbetec.game.hilo.model.HiLoError
import com.belbetec.game.hilo.model.HiLoViewState
import com.belbetec.game.hilo.screen.HiLoAction
import com.belbetec.game.hilo.screen.HiLoBaseTheme

/** The toolbar: balance, back and mute; no title. */
@Composable
internal fun HiLoTopBar(viewState: HiLoViewState, colorTheme: HiLoBaseTheme, onActionTriggered: (HiLoAction) -> Unit) {
    // The trailing empty lambda fills the extra content slot of HiLoToolbarContent, so nothing is
    // added to the toolbar beyond its standard items.
    HiLoToolbarContent(viewState, colorTheme, onActionTriggered) {}
}

/**
 * The tabs that the bottom tab bar navigates between by TabBarItem: the game, top bets, my bets
 * and the rules. An end-game event handed in is shown by EndGameEventEffect for its time.
 */
@Composable
internal fun HiLoScaffoldContent(
    viewState: HiLoViewState,
    navController: NavHostController,
    isMainScreen: Boolean,
    isPreviewMode: Boolean,
    windowSizeClass: WindowSizeClass,
    colorTheme: HiLoBaseTheme,
    onActionTriggered: (HiLoAction) -> Unit,
    endGameEventState: HiLoEndGameEvent?,
    padding: PaddingValues,
) {
    // Starts as null and survives recomposition. The same object goes to EndGameEventEffect and to
    // the game destination, so a value written by one is seen by the other.
    val endGameEvent = remember { mutableStateOf<HiLoEndGameEvent?>(null) }
    // Keyed on the incoming event, so the effect restarts only when a different (not equal) event
    // arrives. A restart cancels the coroutine of the previous event.
    LaunchedEffect(endGameEventState) {
        // A null event launches nothing and leaves the shared state as it was.
        endGameEventState?.let { EndGameEventEffect(it, onActionTriggered, endGameEvent) }
    }
    // Routes are the Java class names of the TabBarItem objects, so whatever navigates between
    // tabs must use the same strings. The game tab is shown first.
    NavHost(
        navController = navController,
        startDestination = TabBarItem.Game.javaClass.name,
        modifier = Modifier.padding(padding)
    ) {
        // Only the game tab receives the shared end-game state.
        composable(TabBarItem.Game.javaClass.name) {
            HiLoGameDestination(it, isMainScreen, isPreviewMode, windowSizeClass, viewState, colorTheme, onActionTriggered, endGameEvent)
        }
        composable(TabBarItem.TopBets.javaClass.name) {
            HiLoTopBetsDestination(it, padding, viewState, colorTheme, onActionTriggered)
        }
        composable(TabBarItem.MyBets.javaClass.name) {
            HiLoMyBetsDestination(it, padding, viewState, colorTheme, onActionTriggered)
        }
        composable(TabBarItem.Rules.javaClass.name) {
            HiLoRulesDestination(it, viewState, colorTheme, onActionTriggered)
        }
    }
}

/** The notice that the game needs an internet connection, at the bottom of the screen. */
@Composable
internal fun HiLoBoxTheme(colorTheme: HiLoBaseTheme) {
    // safeContentPadding keeps the notice clear of the system bars and cutouts before the 16 dp
    // margins are added.
    Box(modifier = Modifier.fillMaxSize().safeContentPadding()) {
        NoInternetDisclaimer(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(start = 16.dp, end = 16.dp, bottom = 16.dp)
        )
    }
}

/** The loading animation, centred over the screen, looping. */
@Composable
internal fun HiLoProgressOverlay(progressBarComposition: LottieComposition?) {
    // The 54 dp animation sits in the centre of a full-screen box, so it is centred whatever the
    // layout behind it.
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        LottieAnimation(
            composition = progressBarComposition,
            modifier = Modifier.size(54.dp),
            iterations = LottieConstants.IterateForever,
        )
    }
}

/** The held error over a dimmed screen; nothing once it is cleared. */
@Composable
internal fun AnimatedVisibilityScope.HiLoErrorContent(onActionTriggered: (HiLoAction) -> Unit, colorTheme: HiLoBaseTheme, errorState: HiLoError?) {
    // With no error, the function returns before anything is composed, so nothing is drawn.
    val current = errorState ?: return
    val error = remember { mutableStateOf(current) }
    // The state is overwritten with the current error on every composition, so the dialog always
    // shows the latest non-null error, not the first one seen.
    error.value = current
    HiLoErrorDialog(error.value, colorTheme, onActionTriggered)
}

/**
 * The dialog of an error. Dismissing a NonRecoverable error reports OnNonRecoverableErrorReacted,
 * every other one OnRecoverableErrorReacted.
 */
@Composable
internal fun HiLoErrorDialog(error: HiLoError, colorTheme: HiLoBaseTheme, onActionTriggered: (HiLoAction) -> Unit) {
    // This when has no else branch, so it must cover every HiLoError. A new error type will not
    // compile until it gets a message here. Recoverable and NonRecoverable carry their own text;
    // the other two use fixed strings from resources.
    val message = when (error) {
        is HiLoError.Recoverable, is HiLoError.NonRecoverable -> error.message
        HiLoError.InsufficientFunds -> stringResource(R.string.error_hilo_insufficient_funds)
        HiLoError.BetAlreadyExist -> stringResource(R.string.error_hilo_bet_already_exist)
    }
    // This call resolves to the overload that takes a message string, so it is not a recursive
    // call.
    HiLoErrorDialog(
        errorMessage = message,
        onDismiss = {
            onActionTriggered(
                if (error is HiLoError.NonRecoverable) HiLoAction.OnNonRecoverableErrorReacted
                else HiLoAction.OnRecoverableErrorReacted
            )
        },
        colorTheme = colorTheme
    )
}
