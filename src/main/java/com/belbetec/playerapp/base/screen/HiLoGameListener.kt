/*
 * A single callback invoked when the HiLo play action is pressed.
 */
package com.belbetec.playerapp.base.screen

interface HiLoGameListener {
    fun onPlayHiLoPressed()
}
