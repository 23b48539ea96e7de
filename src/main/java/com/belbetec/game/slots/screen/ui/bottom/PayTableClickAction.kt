/*
 * Adapts a SlotsAction callback into a no-argument click handler that reports OnPayTableClicked
 * each time it is invoked.
 */
package com.belbetec.game.slots.screen.ui.bottom

import com.belbetec.game.slots.screen.SlotsAction

class PayTableClickAction(
    private val onActionTriggered: (SlotsAction) -> Unit
) : () -> Unit {

    override fun invoke() = onPayTableClicked()

    fun onPayTableClicked() {
        onActionTriggered(SlotsAction.OnPayTableClicked)
    }
}
