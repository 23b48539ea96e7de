/*
 * Fixed wheel geometry values for the regular roulette wheel configuration.
 */
package com.belbetec.game.bigsix.game

object RegularWheelConfig : WheelConfig {
    override val sectorSize = 8.47f
    override val sectorShift = 0.5f
    override val sectorCutoutRadius = 0.305f
    override val ballSettlingRadiusMultiplier = 0.53f
}
