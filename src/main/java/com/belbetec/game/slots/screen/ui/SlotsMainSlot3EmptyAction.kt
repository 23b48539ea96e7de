/*
 * A file-private singleton function object that takes no arguments, does nothing when invoked, and
 * returns Unit.
 */
package com.belbetec.game.slots.screen.ui

private object SlotsMainSlot3EmptyAction : () -> Unit {
    override fun invoke() = Unit
}
