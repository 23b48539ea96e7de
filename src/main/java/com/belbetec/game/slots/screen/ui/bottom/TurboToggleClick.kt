/*
 * Builds a click lambda that asks for the opposite turbo mode. TurboOff sends TurnOnTurboMode, and
 * every other mode sends TurnOffTurboMode. The mode is read from the viewState captured when the
 * lambda was built.
 */
package com.belbetec.game.slots.screen.ui.bottom

import com.belbetec.game.slots.screen.SlotsAction
import com.belbetec.game.slots.screen.model.SlotsTurboMode
import com.belbetec.game.slots.screen.model.SlotsViewState

internal fun TurboToggleClick(
    onActionTriggered: (SlotsAction) -> Unit,
    viewState: SlotsViewState,
): () -> Unit = {
    when (viewState.turboMode) {
        SlotsTurboMode.TurboOff -> onActionTriggered(SlotsAction.TurnOnTurboMode)
        else -> onActionTriggered(SlotsAction.TurnOffTurboMode)
    }
}
