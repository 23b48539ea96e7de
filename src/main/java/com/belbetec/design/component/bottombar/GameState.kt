/*
 * Either Other or ShowingResult, which carries currentDraw and totalDraws; both compare by value.
 */
package com.belbetec.design.component.bottombar

sealed class GameState {

    data object Other : GameState()

    data class ShowingResult(
        val currentDraw: Int,
        val totalDraws: Int
    ) : GameState()
}
