/*
 * Defines two game flow states, one for starting and one for ending.
 */
package com.belbetec.game.hilo.model

enum class GameFlow {
    GAME_STARTED,
    GAME_ENDED
}
