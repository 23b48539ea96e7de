/*
 * Click handler that sends SlotsAction.DecreaseWager to the supplied callback each time it is
 * invoked.
 */
package com.belbetec.slots.screen.game

private class DecreaseWagerClick(
    private val onActionTriggered: (SlotsAction) -> Unit,
) : () -> Unit {
    override fun invoke() {
        onActionTriggered(SlotsAction.DecreaseWager)
    }
}
