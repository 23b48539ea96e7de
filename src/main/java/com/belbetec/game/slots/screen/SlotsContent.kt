package com.belbetec.game.slots.screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.belbetec.design.WindowSizeInfo
import com.belbetec.game.slots.screen.model.SlotsViewState
import com.belbetec.game.slots.screen.ui.SlotsActivityContent
import com.belbetec.game.slots.screen.ui.theme.SlotBaseTheme

/**
 * The activity's content: reads the current view state and hands it, with the theme and window
 * size, to the screen.
 */
@Composable
fun SlotsContent(
    theme: SlotBaseTheme,
    windowSize: WindowSizeInfo,
    action: (SlotsAction) -> Unit,
    viewState: State<SlotsViewState>,
) {
    SlotsActivityContent(
        viewState = viewState.value,
        colorTheme = theme,
        windowSizeInfo = windowSize,
        onActionTriggered = action,
    )
}
