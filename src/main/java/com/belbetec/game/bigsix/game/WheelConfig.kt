/*
 * Declares float settings for the ball settling radius and for sector cutout, shift and size.
 */
package com.belbetec.game.bigsix.game

interface WheelConfig {

    val ballSettlingRadiusMultiplier: Float

    val sectorCutoutRadius: Float

    val sectorShift: Float

    val sectorSize: Float
}
