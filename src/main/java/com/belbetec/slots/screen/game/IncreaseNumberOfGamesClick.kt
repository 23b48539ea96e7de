/*
 * Click handler that sends SlotsAction.IncreaseNumberOfGames to the supplied callback each time it
 * is invoked.
 */
package com.belbetec.slots.screen.game

private class IncreaseNumberOfGamesClick(
    private val onActionTriggered: (SlotsAction) -> Unit,
) : () -> Unit {
    override fun invoke() {
        onActionTriggered(SlotsAction.IncreaseNumberOfGames)
    }
}
