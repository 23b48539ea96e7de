/*
 * Renders the main game destination by mapping fields of the shared view state onto
 * DominoesGameScreen parameters, using the mainDominoesTheme colors. The tile-played event comes
 * from a separate MutableState rather than the view state, so winningMusicEffect can set and clear
 * it on its own schedule. Reading its value here makes this destination recompose each time that
 * state changes.
 */
package com.belbetec.game.dominos.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.navigation.NavBackStackEntry
import com.belbetec.game.dominos.model.DominoesAction
import com.belbetec.game.dominos.model.DominoesViewState
import com.belbetec.game.dominos.model.TilePlayedGameEvent
import com.belbetec.game.dominos.ui.screen.DominoesGameScreen

@Composable
fun AnimatedContentScope.DominoesGameDestination(
    backStackEntry: NavBackStackEntry,
    paddingValues: PaddingValues,
    viewState: DominoesViewState,
    onActionTriggered: (DominoesAction) -> Unit,
    tilePlayedGameEvent: MutableState<TilePlayedGameEvent?>,
) {
    // Pass bets feed betsTopPair and hit bets feed betsDown. modifiedLayout is always true and
    // isFlowOnFinalState always false for this destination.
    DominoesGameScreen(
        paddingValues = paddingValues,
        modifiedLayout = true,
        colorTheme = mainDominoesTheme,
        isFlowOnFinalState = false,
        isMuted = viewState.isMuted,
        fieldDominoes = viewState.fieldDominoes,
        discardedDominoes = viewState.discardedDominoes,
        betsTopPair = viewState.passBetsList,
        betsDown = viewState.hitBetsList,
        userBetCount = viewState.userBetCount,
        gameFlow = viewState.gameFlow,
        closeTime = viewState.closeTime,
        gameStartTime = viewState.gameStartTime,
        wagerSelected = viewState.wagerSelected,
        totalWager = viewState.totalWager,
        betsOfferState = viewState.betOfferState,
        reloadEvent = viewState.webViewReloadEvent,
        tilePlayedGameEvent = tilePlayedGameEvent.value,
        onActionTriggered = onActionTriggered,
    )
}
