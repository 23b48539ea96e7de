/*
 * Implemented by fragments that treat the activity's back press as an exit request.
 */
package com.belbetec.game.roulette

interface RouletteExitListener {
    fun onExitRequested()
}
