package com.belbetec.game.slots.screen.ui

import androidx.compose.runtime.Composable
import com.belbetec.base.util.toMoneyFlooredFormat
import com.belbetec.design.component.toolbar.BelbetecToolBar
import com.belbetec.game.slots.screen.SlotsAction
import com.belbetec.game.slots.screen.model.SlotsViewState
import com.belbetec.game.slots.screen.ui.theme.SlotBaseTheme

/**
 * Function holder that creates content for the Toolbar at the top.
 * @param viewState current state of the view.
 * @param onActionTriggered function to send actions to the view model.
 * @param colorTheme color theme to use for the screen.
 */
internal class ToolbarContent(
    private val viewState: SlotsViewState,
    private val onActionTriggered: (SlotsAction) -> Unit,
    private val colorTheme: SlotBaseTheme,
) {
    @Composable
    operator fun invoke() {
        // Funds are read from the balance's availableToPlay on each composition, so the toolbar
        // follows balance changes without keeping its own copy.
        val availableFunds = viewState.balance.availableToPlay.toMoneyFlooredFormat()
        BelbetecToolBar(
            balance = availableFunds,
            onBackPressed = { onActionTriggered(SlotsAction.Back) },
            onMutePressed = { onActionTriggered(SlotsAction.Mute) },
            isMuted = viewState.isMuted,
            backgroundColor = colorTheme.controlBackground,
            logoContent = { ToolbarThemeContent(viewState).invoke() },
        )
    }
}
