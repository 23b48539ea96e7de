/*
 * Four error kinds; Recoverable and NonRecoverable pass their own msg up as the shared message.
 */
package com.belbetec.game.hilo.model

sealed class HiLoError(val message: String) {
    data class Recoverable(val msg: String) : HiLoError(msg)
    data class NonRecoverable(val msg: String) : HiLoError(msg)
    data object BetAlreadyExist : HiLoError("")
    data object InsufficientFunds : HiLoError("")
}
