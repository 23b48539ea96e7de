/*
 * Models crash-game failures as a sealed set, so a when over it can cover every case.
 */
package com.belbetec.game.woulib.manager

sealed class CrashGameError(val message: String) {
    data object InsufficientFunds : CrashGameError("")
    /**
     * The msg also becomes the shared message.
     */
    data class Recoverable(val msg: String) : CrashGameError(msg)
    data class NonRecoverable(val msg: String) : CrashGameError(msg)
    data object SystemIsNotAvailable : CrashGameError("")
    data object BetAlreadyExist : CrashGameError("")
}
