/*
 * Sealed set of label phases: Idle and InGame carry no data, while the other four each carry a
 * seconds count.
 */
package com.belbetec.game.woulib.manager.model

sealed class WoulibGameStateForLabel {
    data object Idle : WoulibGameStateForLabel()

    data object InGame : WoulibGameStateForLabel()

    data class PlaceBets(
        val secs: Int,
    ) : WoulibGameStateForLabel()

    data class UserWon(
        val secs: Int,
    ) : WoulibGameStateForLabel()

    data class UserLost(
        val secs: Int,
    ) : WoulibGameStateForLabel()

    data class Ready(
        val secs: Int,
    ) : WoulibGameStateForLabel()
}
