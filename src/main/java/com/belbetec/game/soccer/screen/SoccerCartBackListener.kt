/*
 * Lets the cart handle back presses and report a Boolean result.
 */
package com.belbetec.game.soccer.screen

interface SoccerCartBackListener {
    fun onBackPressed(): Boolean
}
