package com.belbetec.game.slots.screen.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import com.belbetec.design.WindowSizeInfo
import com.belbetec.game.slots.screen.SlotsAction
import com.belbetec.game.slots.screen.model.PlayButtonState
import com.belbetec.game.slots.screen.model.SlotsViewState
import com.belbetec.game.slots.screen.ui.bottom.SlotsBottomBar
import com.belbetec.game.slots.screen.ui.theme.SlotBaseTheme

/**
 * Function holder that displays the bottom bar of the screen.
 * @param boxScope box scope used for aligning the bar in relation to the screen.
 * @param playButtonState current state of the play buttons.
 * @param onActionTriggered function to send actions to the view model.
 * @param isPreviewMode whether the content should be displayed only with previews.
 * @param viewState current state of the view.
 * @param colorTheme color theme to be applied on the bottom bar contents and buttons.
 * @param windowSizeInfo information about the height and width of the current window.
 */
internal class BottomBarContent(
    private val boxScope: BoxScope,
    private val playButtonState: PlayButtonState,
    private val onActionTriggered: (SlotsAction) -> Unit,
    private val isPreviewMode: Boolean,
    private val viewState: SlotsViewState,
    private val colorTheme: SlotBaseTheme,
    private val windowSizeInfo: WindowSizeInfo,
) {

    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        // All arguments go to SlotsBottomBar unchanged. boxScope lets the bar align itself inside
        // the parent Box, so this holder must be built within that Box's content.
        with(boxScope) { SlotsBottomBar(
            playButtonState = playButtonState,
            onActionTriggered = onActionTriggered,
            isPreviewMode = isPreviewMode,
            viewState = viewState,
            colorTheme = colorTheme,
            windowSizeInfo = windowSizeInfo,
        ) }
    }
}
