/*
 * Click handler that sends SlotsAction.OnPayTableClicked to the supplied callback each time it is
 * invoked.
 */
package com.belbetec.slots.screen.game

private class PayTableClick(
    private val onActionTriggered: (SlotsAction) -> Unit,
) : () -> Unit {
    override fun invoke() {
        onActionTriggered(SlotsAction.OnPayTableClicked)
    }
}
