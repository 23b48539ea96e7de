/*
 * Callback for asking the host to exit the soccer flow.
 */
package com.belbetec.game.soccer.screen

interface SoccerExitListener {
    fun onExitRequested()
}
