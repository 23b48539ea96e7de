/*
 * Serves as a navigation destination that always renders Keno2GameScreen. Content accepts the
 * animation scope and back stack entry that a nav graph supplies.
 */
package com.belbetec.game.keno2.screen.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

import com.belbetec.game.keno2.screen.Keno2Action
import com.belbetec.game.keno2.screen.model.Keno2ViewState
import com.belbetec.game.keno2.screen.ui.screens.Keno2GameScreen

internal class Keno2ActivityContentNavEntry(
    private val viewState: Keno2ViewState,
    private val onActionTriggered: (Keno2Action) -> Unit
) {
    @Composable
    fun Content(
        animatedVisibilityScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        // Renders from the viewState captured at construction, so showing a newer state needs a
        // new instance.
        Keno2GameScreen(
            viewState = viewState,
            onActionTriggered = onActionTriggered
        )
    }
}
