/*
 * Renders the top-bets destination by handing the view state's top25 list and mainDominoesTheme to
 * DominoesTopBetsScreen. Unlike the my-bets destination, it passes no pagination flag or list
 * state, so this screen gets no paging input.
 */
package com.belbetec.game.dominos.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.belbetec.game.dominos.model.DominoesAction
import com.belbetec.game.dominos.model.DominoesViewState
import com.belbetec.game.dominos.ui.screen.DominoesTopBetsScreen

@Composable
fun AnimatedContentScope.DominoesTopBetsDestination(
    backStackEntry: NavBackStackEntry,
    paddingValues: PaddingValues,
    viewState: DominoesViewState,
    onActionTriggered: (DominoesAction) -> Unit,
) {
    DominoesTopBetsScreen(
        paddingValues = paddingValues,
        betList = viewState.top25,
        colorTheme = mainDominoesTheme,
        onActionTriggered = onActionTriggered,
    )
}
