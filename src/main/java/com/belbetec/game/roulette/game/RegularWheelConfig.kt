/*
 * Wheel geometry values for the regular wheel: sector size and shift, cutout radius, and
 * ball-settling radius factor.
 */
package com.belbetec.game.roulette.game

object RegularWheelConfig : WheelConfig {
    override val sectorSize: Float = 8.47f

    override val sectorShift: Float = 0.5f

    override val sectorCutoutRadius: Float = 0.305f

    override val ballSettlingRadiusMultiplier: Float = 0.53f
}
