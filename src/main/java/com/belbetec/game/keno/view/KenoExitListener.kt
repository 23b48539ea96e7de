/*
 * A single callback for asking to leave the keno screen.
 */
package com.belbetec.game.keno.view

interface KenoExitListener {

    fun onExitRequested()
}
