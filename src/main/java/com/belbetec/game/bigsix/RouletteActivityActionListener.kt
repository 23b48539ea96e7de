/*
 * Callback that lets an activity handle requests to go to top-up.
 */
package com.belbetec.game.bigsix

interface RouletteActivityActionListener {
    fun navigateToTopUp()
}
