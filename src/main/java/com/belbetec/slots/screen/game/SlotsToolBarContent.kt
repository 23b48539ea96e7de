/*
 * Maps the slots view state and theme onto SlotsToolBar, and turns the one action callback into
 * back and mute handlers.
 */
package com.belbetec.slots.screen.game

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import com.belbetec.slots.screen.game.theme.SlotBaseTheme

@Composable
internal fun SlotsToolBarContent(
    viewState: SlotsViewState,
    onActionTriggered: (SlotsAction) -> Unit,
    colorTheme: SlotBaseTheme,
) {
    // The handlers are remembered per onActionTriggered, so recompositions with the same callback
    // reuse them.
    SlotsToolBar(
        balance = viewState.balance.toStr(),
        onBackPressed = remember(onActionTriggered) { BackActionLambda(onActionTriggered) },
        onMutePressed = remember(onActionTriggered) { MuteActionLambda(onActionTriggered) },
        isMuted = viewState.isMuted,
        backgroundColor = colorTheme.controlBackground,
    )
}
