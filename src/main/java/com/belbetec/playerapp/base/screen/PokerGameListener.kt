/*
 * Callback for a press on the poker play button.
 */
package com.belbetec.playerapp.base.screen

interface PokerGameListener {
    fun onPlayPokerPressed()
}
