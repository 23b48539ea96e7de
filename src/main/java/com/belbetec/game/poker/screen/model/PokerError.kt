/*
 * Errors carry a message and are split into recoverable and non-recoverable kinds.
 */
package com.belbetec.game.poker.screen.model

sealed class PokerError(val message: String) {
    data class Recoverable(val msg: String) : PokerError(msg)
    data class NonRecoverable(val msg: String) : PokerError(msg)
}
