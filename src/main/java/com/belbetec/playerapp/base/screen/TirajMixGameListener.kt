/*
 * Callback for a press on the TirajMix play button.
 */
package com.belbetec.playerapp.base.screen

interface TirajMixGameListener {
    fun onPlayTirajMixPressed()
}
