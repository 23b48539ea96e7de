/*
 * Shows the boarding welcome screen. It passes three callbacks straight through and displays the
 * PIN held in a shared String State.
 */
package com.belbetec.auth.screen.boarding

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import com.belbetec.auth.screen.boarding.welcome.BoardingWelcomeScreenContent

/**
 * The constructor values are only forwarded to the content and never changed here.
 */
internal class BoardingWelcomeComposable(
    private val onTopUpPressed: () -> Unit,
    private val onCompleteProfilePressed: () -> Unit,
    private val onStartPlayingPressed: () -> Unit,
    private val secretPin: State<String>,
) {

    @Composable
    operator fun invoke(
        animatedContentScope: AnimatedContentScope,
        navBackStackEntry: NavBackStackEntry,
    ) {
        // Swallow back presses so the user cannot leave the welcome screen
        BackHandler(true) {}
        // Reading secretPin.value here subscribes this composable, so a new PIN string recomposes
        // the screen with the updated value.
        BoardingWelcomeScreenContent(
            pinCode = secretPin.value,
            onTopUpPressed = onTopUpPressed,
            onCompleteProfilePressed = onCompleteProfilePressed,
            onStartPlayingPressed = onStartPlayingPressed,
        )
    }
}
