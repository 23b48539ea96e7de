package com.belbetec.game.mines.mines_social.screen

import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import com.belbetec.design.WindowSizeInfo
import com.belbetec.game.mines.base.MinesAction
import com.belbetec.game.mines.mines_social.screen.model.MinesSocialViewState
import com.belbetec.game.mines.mines_social.screen.ui.MinesActivityContent

/**
 * The social mines screen of [activity]: the mines frame with the social game on its game tab.
 */
@Composable
fun MinesSocialScreen(
    windowSizeInfo: WindowSizeInfo,
    activity: ComponentActivity,
    viewState: MinesSocialViewState,
    onAction: (MinesAction) -> Unit,
) {
    MinesActivityContent(
        viewState = viewState,
        windowSizeInfo = windowSizeInfo,
        content = minesSocialGameScreenContent,
        onAction = onAction,
    )
}
