/*
 * Sealed error carrying a message, with exactly two subtypes: NonRecoverable and Recoverable.
 */
package com.belbetec.game.keno2.screen.model

sealed class Keno2Error(val message: String) {
    data class NonRecoverable(val msg: String) : Keno2Error(msg)
    data class Recoverable(val msg: String) : Keno2Error(msg)
}
