/*
 * Shows the bingo lobby as a navigation destination. It combines the view state, window size info
 * and preview flag given at construction with the main bingo theme. Lobby navigation requests go
 * to navigate with the held controller, and user actions pass straight to onActionTriggered.
 */
package com.belbetec.game.bingo.screen.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.belbetec.design.WindowSizeInfo
import com.belbetec.game.bingo.screen.BingoAction
import com.belbetec.game.bingo.screen.mainBingoTheme
import com.belbetec.game.bingo.screen.model.BingoViewState
import com.belbetec.game.bingo.screen.ui.screen.BingoLobbyScreen

class BingoActivityContentLobby(
    private val paddingValues: PaddingValues,
    private val viewState: BingoViewState,
    private val windowSizeInfo: WindowSizeInfo,
    private val isPreviewMode: Boolean,
    private val navController: NavHostController,
    private val onActionTriggered: (BingoAction) -> Unit,
) {

    @Composable
    operator fun invoke(
        composable: AnimatedContentScope,
        navBackStackEntry: NavBackStackEntry
    ) {
        BingoLobbyScreen(
            paddingValues = paddingValues,
            viewState = viewState,
            windowSizeInfo = windowSizeInfo,
            25,
            isPreviewMode = isPreviewMode,
            colorTheme = mainBingoTheme,
            navigationCallback = { navigate(navController, it) },
            onActionTriggered = onActionTriggered
        )
    }
}
