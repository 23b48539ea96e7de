/*
 * Shared no-op () -> Unit callback for handlers that should do nothing.
 */
package com.belbetec.game.slots.screen.ui

internal object EmptyAction : () -> Unit {
    override fun invoke() = Unit
}
