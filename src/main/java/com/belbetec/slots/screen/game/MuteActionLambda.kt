/*
 * Wraps a callback as a no-argument function that always sends SlotsAction.Mute.
 */
package com.belbetec.slots.screen.game

internal class MuteActionLambda(private val onActionTriggered: (SlotsAction) -> Unit) : () -> Unit {
    override fun invoke() {
        onActionTriggered.invoke(SlotsAction.Mute)
    }
}
