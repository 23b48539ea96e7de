/*
 * Shows the game rules as a navigation destination. Only the view state's winning combinations and
 * the main bingo theme reach the rules screen, and user actions are forwarded unchanged to
 * onActionTriggered.
 */
package com.belbetec.game.bingo.screen.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.belbetec.game.bingo.screen.BingoAction
import com.belbetec.game.bingo.screen.mainBingoTheme
import com.belbetec.game.bingo.screen.model.BingoViewState
import com.belbetec.game.bingo.screen.ui.screen.BingoGameRulesScreen

class BingoActivityContentRules(
    private val viewState: BingoViewState,
    private val onActionTriggered: (BingoAction) -> Unit,
) {

    @Composable
    operator fun invoke(
        composable: AnimatedContentScope,
        navBackStackEntry: NavBackStackEntry
    ) {
        // The arguments are positional, so reordering them breaks the call.
        BingoGameRulesScreen(
            mainBingoTheme,
            viewState.winningCombinations,
            onActionTriggered
        )
    }
}
