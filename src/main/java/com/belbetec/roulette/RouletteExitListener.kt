/*
 * Callback that RouletteActivity invokes on each matching fragment when back is pressed.
 */
package com.belbetec.roulette

fun interface RouletteExitListener {
    fun onExitRequested()
}
