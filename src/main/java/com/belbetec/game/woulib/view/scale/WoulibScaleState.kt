/*
 * Input to the scale view: a running game with its multiplier, or a wait between games that also
 * says how the last round ended.
 */
package com.belbetec.game.woulib.view.scale

import java.math.BigDecimal

sealed class WoulibScaleState {
    data class InGame(val multiplier: BigDecimal) : WoulibScaleState()
    data class WaitingForTheNextGame(
        val multiplier: BigDecimal,
        val subState: WoulibScaleCrashedState
    ) :
        WoulibScaleState()
}
