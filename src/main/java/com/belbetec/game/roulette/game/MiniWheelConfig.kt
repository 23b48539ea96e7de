/*
 * Wheel geometry values for the mini wheel: sector size and shift, cutout radius, and
 * ball-settling radius factor.
 */
package com.belbetec.game.roulette.game

object MiniWheelConfig : WheelConfig {
    override val sectorSize: Float = 26.7f

    override val sectorShift: Float = 0.02f

    override val sectorCutoutRadius: Float = 0.245f

    override val ballSettlingRadiusMultiplier: Float = 0.45f
}
