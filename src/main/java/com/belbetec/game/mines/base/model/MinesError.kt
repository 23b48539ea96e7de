/*
 * Models mines game failures as a closed set: NonRecoverable and Recoverable forward their text to
 * message, and the other four cases are singletons.
 */
package com.belbetec.game.mines.base.model

sealed class MinesError(val message: String) {
    data class NonRecoverable(val msg: String) : MinesError(msg)

    data class Recoverable(val msg: String) : MinesError(msg)
    data object InsufficientFunds : MinesError("")

    data object BetAlreadyExist : MinesError("")

    data object StompConnectionLost : MinesError("")

    data object SystemIsNotAvailable : MinesError("")
}
