/*
 * Click handler that sends SlotsAction.DecreaseNumberOfGames to the supplied callback each time it
 * is invoked.
 */
package com.belbetec.slots.screen.game

private class DecreaseNumberOfGamesClick(
    private val onActionTriggered: (SlotsAction) -> Unit,
) : () -> Unit {
    override fun invoke() {
        onActionTriggered(SlotsAction.DecreaseNumberOfGames)
    }
}
