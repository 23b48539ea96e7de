package com.belbetec.game.poker.screen

import androidx.compose.runtime.Composable
import com.belbetec.design.WindowSizeInfo
import com.belbetec.game.poker.screen.model.PokerViewState
import com.belbetec.game.poker.screen.ui.PokerActivityContent

/**
 * The activity's content: the screen in the provided poker theme, its actions sent to the
 * activity's view model.
 */
@Composable
internal fun PokerScreenContent(
    sizeClasses: WindowSizeInfo,
    activity: PokerActivity,
    viewState: PokerViewState,
) {
    PokerActivityContent(
        viewState = viewState,
        colorTheme = LocalPokerTheme.current,
        windowSizeInfo = sizeClasses,
        onActionTriggered = activity.viewModel::onActionTriggered,
    )
}
