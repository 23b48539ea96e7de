/*
 * Renders the my-bets navigation destination by passing the bet history, the pagination flag and
 * the list scroll state from the shared view state to DominoMyBetsScreen, using mainDominoesTheme
 * for colors.
 */
package com.belbetec.game.dominos.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.belbetec.game.dominos.model.DominoesAction
import com.belbetec.game.dominos.model.DominoesViewState
import com.belbetec.game.dominos.ui.screen.DominoMyBetsScreen

@Composable
fun AnimatedContentScope.DominoMyBetsDestination(
    backStackEntry: NavBackStackEntry,
    paddingValues: PaddingValues,
    viewState: DominoesViewState,
    onActionTriggered: (DominoesAction) -> Unit,
) {
    // canPaginate is passed as canLoadMore, so whether more history can be requested comes from
    // the view state, and screen actions return unchanged through onActionTriggered.
    DominoMyBetsScreen(
        paddingValues = paddingValues,
        betList = viewState.myBetHistory,
        colorTheme = mainDominoesTheme,
        canLoadMore = viewState.canPaginate,
        myBetHistoryListState = viewState.myBetHistoryListState,
        onActionTriggered = onActionTriggered,
    )
}
