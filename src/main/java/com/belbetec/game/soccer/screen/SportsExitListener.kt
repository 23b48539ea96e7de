/*
 * Callback contract for a sports screen to ask its host to exit.
 */
package com.belbetec.game.soccer.screen

interface SportsExitListener {
    fun onExitRequested()
}
