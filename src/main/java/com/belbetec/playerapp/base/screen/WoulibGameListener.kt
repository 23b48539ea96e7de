/*
 * Separate callbacks for the Woulib and the Woulib cup play presses.
 */
package com.belbetec.playerapp.base.screen

interface WoulibGameListener {
    fun onPlayWoulibPressed()

    fun onPlayWoulibCupPressed()
}
