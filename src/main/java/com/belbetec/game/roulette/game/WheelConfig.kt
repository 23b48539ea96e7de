/*
 * Float wheel parameters that each variant supplies through RouletteType.
 */
package com.belbetec.game.roulette.game

interface WheelConfig {
    val ballSettlingRadiusMultiplier: Float
    val sectorShift: Float
    val sectorSize: Float
    val sectorCutoutRadius: Float
}
