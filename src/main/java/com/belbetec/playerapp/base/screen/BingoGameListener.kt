/*
 * A single callback invoked when the Bingo play action is pressed.
 */
package com.belbetec.playerapp.base.screen

interface BingoGameListener {
    fun onPlayBingoPressed()
}
