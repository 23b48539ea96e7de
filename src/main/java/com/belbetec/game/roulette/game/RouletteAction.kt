/*
 * Player actions: one bet by id, or a DoubleWager over several bet ids.
 */
package com.belbetec.game.roulette.game

sealed class RouletteAction {
    data class Bet(val betId: String) : RouletteAction()

    data class DoubleWager(val betIds: List<String>) : RouletteAction()
}
