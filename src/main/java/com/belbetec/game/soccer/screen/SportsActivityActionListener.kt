/*
 * Single callback a host implements to be told to open top-up.
 */
package com.belbetec.game.soccer.screen

interface SportsActivityActionListener {

    fun navigateToTopUp()
}
