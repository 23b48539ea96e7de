/*
 * Wheel placement, radius and sprite file for a vehicle prototype.
 */
package com.belbetec.game.woulib.screen.home.game.base.vehicle

data class VehicleWheelPrototype(
    val wheelPositionX: Float,
    val wheelPositionY: Float,
    val wheelRadius: Float,
    val spriteFileName: String,
)
