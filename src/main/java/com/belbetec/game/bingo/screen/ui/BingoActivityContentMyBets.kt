/*
 * Shows the player's bet history as a navigation destination. The screen gets the bet item list,
 * the pagination flag and the saved list state, all taken from the view state, along with the main
 * bingo theme.
 */
package com.belbetec.game.bingo.screen.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.belbetec.game.bingo.screen.BingoAction
import com.belbetec.game.bingo.screen.mainBingoTheme
import com.belbetec.game.bingo.screen.model.BingoViewState
import com.belbetec.game.bingo.screen.ui.screen.BingoGameMyBetsScreen

class BingoActivityContentMyBets(
    private val paddingValues: PaddingValues,
    private val viewState: BingoViewState,
    private val onActionTriggered: (BingoAction) -> Unit,
) {

    @Composable
    operator fun invoke(
        composable: AnimatedContentScope,
        navBackStackEntry: NavBackStackEntry
    ) {
        // All arguments are positional, so their order must match the screen's parameter list
        // exactly.
        BingoGameMyBetsScreen(
            paddingValues,
            mainBingoTheme,
            viewState.bingoBetItemList,
            viewState.myBetHistoryCanPaginate,
            viewState.myBetHistoryListState,
            onActionTriggered
        )
    }
}
