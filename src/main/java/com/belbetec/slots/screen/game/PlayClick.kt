/*
 * Click handler that sends SlotsAction.Play to the supplied callback each time it is invoked.
 */
package com.belbetec.slots.screen.game

private class PlayClick(
    private val onActionTriggered: (SlotsAction) -> Unit,
) : () -> Unit {
    override fun invoke() {
        onActionTriggered(SlotsAction.Play)
    }
}
