/*
 * Separate callbacks for the regular and the mini roulette play presses.
 */
package com.belbetec.playerapp.base.screen

interface RouletteGameListener {
    fun onPlayRegularRoulettePressed()
    fun onPlayMiniRoulettePressed()
}
