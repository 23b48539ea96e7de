/*
 * Closed set of game phases; only WaitingRoom carries data, the nextGameIn countdown value.
 */
package com.belbetec.game.mines.base.model

sealed class GeneralGameState {
    data object Idle : GeneralGameState()
    data class WaitingRoom(val nextGameIn: Int) : GeneralGameState()
    data object Spectating : GeneralGameState()
    data object InGame : GeneralGameState()
}
