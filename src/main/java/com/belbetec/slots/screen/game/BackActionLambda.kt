/*
 * Wraps a callback as a no-argument function that always sends SlotsAction.Back.
 */
package com.belbetec.slots.screen.game

internal class BackActionLambda(private val onActionTriggered: (SlotsAction) -> Unit) : () -> Unit {
    override fun invoke() {
        onActionTriggered.invoke(SlotsAction.Back)
    }
}
