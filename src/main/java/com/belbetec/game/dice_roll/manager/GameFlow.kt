/*
 * The two phases a dice roll round moves between: started and ended.
 */
package com.belbetec.game.dice_roll.manager

enum class GameFlow {
    GAME_STARTED,
    GAME_ENDED
}
