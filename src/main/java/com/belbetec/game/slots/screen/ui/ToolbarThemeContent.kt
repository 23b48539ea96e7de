package com.belbetec.game.slots.screen.ui

import androidx.compose.runtime.Composable
import com.belbetec.game.slots.screen.model.SlotsViewState
import com.belbetec.game.slots.screen.ui.theme.SlotsGameTheme

/**
 * Function holder that provides toolbar optional content based on slots game theme/type.
 * @param viewState current state of the view.
 */
internal class ToolbarThemeContent(private val viewState: SlotsViewState) {

    @Composable
    operator fun invoke() {
        when (viewState.theme) {
            // Neither theme adds toolbar content. Listing the themes by name instead of using else
            // makes each new theme an explicit choice here.
            SlotsGameTheme.JADENM, SlotsGameTheme.AIR_BIDEN -> Unit
        }
    }
}
