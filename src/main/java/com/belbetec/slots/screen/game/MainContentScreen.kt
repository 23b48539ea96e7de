/*
 * Draws the main slots screen by passing the view state and color theme unchanged to
 * SlotsMainContent.
 */
package com.belbetec.slots.screen.game

import androidx.compose.runtime.Composable

import com.belbetec.slots.screen.game.theme.SlotBaseTheme

@Composable
internal fun MainContentScreen(
    viewState: SlotsViewState,
    colorTheme: SlotBaseTheme,
) {
    SlotsMainContent(viewState = viewState, colorTheme = colorTheme)
}
