/*
 * Callback for a press on the Marriage Plus play button.
 */
package com.belbetec.playerapp.base.screen

interface MarriagePlusGameListener {
    fun onPlayMarriagePlusPressed()
}
