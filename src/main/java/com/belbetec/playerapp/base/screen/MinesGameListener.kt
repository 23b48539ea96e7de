/*
 * Callback for a press on the Mines Social play button.
 */
package com.belbetec.playerapp.base.screen

interface MinesGameListener {
    fun onPlayMinesSocialPressed()
}
