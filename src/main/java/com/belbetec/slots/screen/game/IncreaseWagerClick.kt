/*
 * Click handler that sends SlotsAction.IncreaseWager to the supplied callback each time it is
 * invoked.
 */
package com.belbetec.slots.screen.game

private class IncreaseWagerClick(
    private val onActionTriggered: (SlotsAction) -> Unit,
) : () -> Unit {
    override fun invoke() {
        onActionTriggered(SlotsAction.IncreaseWager)
    }
}
