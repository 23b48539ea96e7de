/*
 * Registers a single "main" route on a navigation graph. Its content draws MainContentScreen with
 * the view state and theme captured when this object was built.
 */
package com.belbetec.slots.screen.game

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

import com.belbetec.slots.screen.game.theme.SlotBaseTheme

internal class MainNavGraph(
    private val viewState: SlotsViewState,
    private val colorTheme: SlotBaseTheme,
) : Function1<NavGraphBuilder, Unit> {
    override fun invoke(navHost: NavGraphBuilder) {
        navHost.composable(
            route = "main",
            content = { MainContentScreen(viewState = viewState, colorTheme = colorTheme) }
        )
    }
}
