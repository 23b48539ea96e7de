/*
 * A single callback invoked when the Grandou play action is pressed.
 */
package com.belbetec.playerapp.base.screen

interface GrandouGameListener {
    fun onPlayGrandouPressed()
}
