/*
 * A single callback invoked when the dominoes play action is pressed.
 */
package com.belbetec.playerapp.base.screen

interface DominoesGameListener {
    fun onPlayDominoesPressed()
}
