package com.belbetec.game.slots.screen.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import com.belbetec.design.WindowSizeInfo
import com.belbetec.game.slots.screen.SlotsAction
import com.belbetec.game.slots.screen.model.SlotsViewState
import com.belbetec.game.slots.screen.ui.theme.SlotBaseTheme
import com.belbetec.game.slots.screen.ui.theme.SlotsGameTheme

/**
 * Function holder that displays the main slot functionality and related graphics.
 *  @param viewState current state of the view.
 *  @param colorTheme color theme passed to the slot content.
 *  @param windowSizeInfo information about the height and width of the current window.
 *  @param onActionTriggered function to send actions to the view model.
 */
internal class MainSlotContent(
    private val viewState: SlotsViewState,
    private val colorTheme: SlotBaseTheme,
    private val windowSizeInfo: WindowSizeInfo,
    private val onActionTriggered: (SlotsAction) -> Unit,
) {
    @Composable
    operator fun invoke(
        scope: AnimatedVisibilityScope,
    ) {
        // Each theme maps to its own slot layout. Both layouts report consumed header and
        // winning-label events back as actions.
        when (viewState.theme) {
            SlotsGameTheme.JADENM -> SlotsMainSlot4Content(
                viewState = viewState,
                colorTheme = colorTheme,
                windowSizeInfo = windowSizeInfo,
                onTopHeaderEventConsumed = { onActionTriggered(SlotsAction.OnTopHeaderEventConsumed) },
                onWinningLabelEventConsumed = {
                    onActionTriggered(SlotsAction.OnWinningLabelEventConsumed)
                },
                onReelRowAnimation = { onActionTriggered(SlotsAction.PlayReelScrollSound) },
            )
            // Unlike JADENM, this layout takes no reel-row callback, so PlayReelScrollSound is
            // never sent while AIR_BIDEN is shown.
            SlotsGameTheme.AIR_BIDEN -> SlotsMainSlot3Content(
                viewState = viewState,
                colorTheme = colorTheme,
                windowSizeInfo = windowSizeInfo,
                onAirPlaneEventConsumed = { onActionTriggered(SlotsAction.OnTopHeaderEventConsumed) },
                onWinningLabelEventConsumed = {
                    onActionTriggered(SlotsAction.OnWinningLabelEventConsumed)
                },
            )
        }
    }
}
