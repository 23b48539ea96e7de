/*
 * Holds the default setup for one truck: cab image, position and size, two wheels and a smoke
 * animation, all in one data class that a scene can copy with changes.
 */
package com.belbetec.game.woulib.screen.home.game.scene.regular

import com.belbetec.game.woulib.screen.home.game.base.animatedsprite.AnimatedSpriteFromAtlasPrototype
import com.belbetec.game.woulib.screen.home.game.base.vehicle.VehicleActorPrototype
import com.belbetec.game.woulib.screen.home.game.base.vehicle.VehicleWheelPrototype

data class TruckRegular(
    override val cabSpriteFileName: String = "crash/woulib/woulib_truck.png",
    override val initialPosX: Float = 0.35f,
    override val initialPosY: Float = 0.10f,
    override val width: Float = 0.50f,
    override val height: Float = 0.32f,
    override val wheels: List<VehicleWheelPrototype> = listOf(
        VehicleWheelPrototype(
            wheelPositionX = 0.8023f,
            wheelPositionY = 0.115f,
            wheelRadius = 0.10f,
            spriteFileName = "crash/woulib/woulib_front_wheel_dots.png"
        ),
        VehicleWheelPrototype(
            wheelPositionX = 0.25f,
            wheelPositionY = 0.115f,
            wheelRadius = 0.10f,
            spriteFileName = "crash/woulib/woulib_back_wheel_dots.png"
        )
    ),
    override val smoke: AnimatedSpriteFromAtlasPrototype = SmokeActorPrototype
) : VehicleActorPrototype
