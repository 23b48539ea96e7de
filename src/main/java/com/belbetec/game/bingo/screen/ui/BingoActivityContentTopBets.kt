/*
 * Shows the top bets list as a navigation destination. The screen gets the view state's
 * numberOfTop value and the bet item list, along with the main bingo theme.
 */
package com.belbetec.game.bingo.screen.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.belbetec.game.bingo.screen.BingoAction
import com.belbetec.game.bingo.screen.mainBingoTheme
import com.belbetec.game.bingo.screen.model.BingoViewState
import com.belbetec.game.bingo.screen.ui.screen.BingoGameTopBetsScreen

class BingoActivityContentTopBets(
    private val paddingValues: PaddingValues,
    private val viewState: BingoViewState,
    private val onActionTriggered: (BingoAction) -> Unit
) {

    @Composable
    operator fun invoke(
        composable: AnimatedContentScope,
        navBackStackEntry: NavBackStackEntry
    ) {
        // The bet list is the same bingoBetItemList that the my-bets destination shows. The
        // arguments are positional and must follow the screen's parameter order.
        BingoGameTopBetsScreen(
            paddingValues,
            mainBingoTheme,
            viewState.numberOfTop,
            viewState.bingoBetItemList,
            onActionTriggered
        )
    }
}
