/*
 * Sealed round phases: idle, a waiting room holding secondsLeft, or a running game identified by
 * gameId.
 */
package com.belbetec.game.woulib.manager.model

sealed class WoulibGeneralGameState {
    data object Idle : WoulibGeneralGameState()
    data class WaitingRoom(val secondsLeft: Int) : WoulibGeneralGameState()
    data class GameIsRunning(val gameId: String) : WoulibGeneralGameState()
}
