/*
 * Declares a single no-argument callback for a play-BigSix press event.
 */
package com.belbetec.playerapp.base.screen

interface BigSixGameListener {

    fun onPlayBigSixPressed()
}
