package com.belbetec.game.bigsix.game

/**
 * The mini wheel's sectors, as the roulette game's MiniWheelConfig sets them.
 */
object MiniWheelConfig : WheelConfig {
    override val sectorSize = 26.7f
    override val sectorShift = 0.02f
    override val sectorCutoutRadius = 0.245f
    override val ballSettlingRadiusMultiplier = 0.45f
}
