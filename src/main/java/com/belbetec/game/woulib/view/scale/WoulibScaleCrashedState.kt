/*
 * Describes how the last round ended while the scale waits: no information, or lost, won or game
 * over, each with the crash multiplier.
 */
package com.belbetec.game.woulib.view.scale

import java.math.BigDecimal

sealed class WoulibScaleCrashedState {
    object NoInfo : WoulibScaleCrashedState()
    data class Lost(val crashedAtMultiplier: BigDecimal) : WoulibScaleCrashedState()
    data class Win(val crashedAtMultiplier: BigDecimal) : WoulibScaleCrashedState()
    data class GameOver(val crashedAtMultiplier: BigDecimal) : WoulibScaleCrashedState()
}
