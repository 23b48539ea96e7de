package com.belbetec.game.mines.mines_social.screen

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import com.belbetec.design.WindowSizeInfo
import com.belbetec.game.mines.base.MinesAction
import com.belbetec.game.mines.mines_social.screen.model.MinesSocialViewState
import com.belbetec.game.mines.mines_social.screen.ui.game.MinesSocialGameScreen

// Renders the game screen with the given paddings, state and window size.
internal val minesSocialGameScreenContent: @Composable (
    contentPaddings: PaddingValues,
    viewState: MinesSocialViewState,
    windowSizeInfo: WindowSizeInfo,
    onActionTriggered: (MinesAction) -> Unit,
) -> Unit =
    { contentPaddings, viewState, windowSizeInfo, onActionTriggered ->
        MinesSocialGameScreen(contentPaddings, viewState, windowSizeInfo, onActionTriggered)
    }
