/*
 * Six game phases for a status label: Idle and InGame carry no data, while UserWon, UserLost,
 * PlaceBets and Ready each carry a seconds count.
 */
package com.belbetec.game.woulib.view.gamestate

sealed class WoulibGameStateForLabel {
    data object Idle : WoulibGameStateForLabel()
    data class UserWon(val secs: Int) : WoulibGameStateForLabel()
    data object InGame : WoulibGameStateForLabel()
    data class UserLost(val secs: Int) : WoulibGameStateForLabel()
    data class PlaceBets(val secs: Int) : WoulibGameStateForLabel()
    data class Ready(val secs: Int) : WoulibGameStateForLabel()
}
