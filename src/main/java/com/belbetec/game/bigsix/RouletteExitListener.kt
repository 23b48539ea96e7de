/*
 * Callback for screens that want to be told when exit is requested.
 */
package com.belbetec.game.bigsix

interface RouletteExitListener {
    fun onExitRequested()
}
