/*
 * Shows the card picker screen as a navigation destination. Padding, preview flag, view state and
 * controller come in through the constructor, while invoke adds the fixed main bingo theme and
 * routes navigation requests to navigate with the held controller.
 */
package com.belbetec.game.bingo.screen.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.belbetec.game.bingo.screen.BingoAction
import com.belbetec.game.bingo.screen.mainBingoTheme
import com.belbetec.game.bingo.screen.model.BingoViewState
import com.belbetec.game.bingo.screen.ui.screen.BingoGameCardPickerScreen

class BingoActivityContentCardPicker(
    private val paddingValues: PaddingValues,
    private val isPreviewMode: Boolean,
    private val viewState: BingoViewState,
    private val navController: NavHostController,
    private val onActionTriggered: (BingoAction) -> Unit
) {

    /**
     * Takes the scope and back-stack entry that a destination's content receives; the screen
     * itself is built from the constructor values and mainBingoTheme.
     */
    @Composable
    operator fun invoke(
        composable: AnimatedContentScope,
        navBackStackEntry: NavBackStackEntry
    ) {
        BingoGameCardPickerScreen(
            paddingValues = paddingValues,
            isPreviewMode = isPreviewMode,
            viewState = viewState,
            colorTheme = mainBingoTheme,
            navigationCallback = { navigate(navController, it) },
            onActionTriggered = onActionTriggered
        )
    }
}
