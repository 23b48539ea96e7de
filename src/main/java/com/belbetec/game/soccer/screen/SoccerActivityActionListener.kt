/*
 * Callback through which screen code asks the host to open top-up.
 */
package com.belbetec.game.soccer.screen

interface SoccerActivityActionListener {
    fun navigateToTopUp()
}
