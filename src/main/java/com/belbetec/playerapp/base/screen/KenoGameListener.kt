/*
 * A single callback invoked when the Keno play action is pressed.
 */
package com.belbetec.playerapp.base.screen

interface KenoGameListener {
    fun onPlayKenoPressed()
}
