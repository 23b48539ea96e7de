/*
 * Wraps a completion callback; each invoke runs it once.
 */
package com.belbetec.game.slots.screen

internal class ReloadFinishedHandler(
    private val onFinished: () -> Unit,
) {

    operator fun invoke() {
        onFinished.invoke()
    }
}
