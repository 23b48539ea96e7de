/*
 * Two error variants that share a message, so handlers can branch on recoverability.
 */
package com.belbetec.game.slots.screen.model

sealed class SlotsError(val message: String) {
    data class NonRecoverable(val msg: String) : SlotsError(msg)
    data class Recoverable(val msg: String) : SlotsError(msg)
}
