/*
 * Default description of the trotro truck. TroTroStage reads it to place, size and build a
 * VehicleActor. initialPosX and initialPosY are used as fractions of the stage width and height,
 * and width and height are passed directly to setSize. The truck has two wheels, each with its own
 * sprite, and a shared smoke animation prototype.
 */
package com.belbetec.game.woulib.screen.home.game.scene.trotro

import com.belbetec.game.woulib.screen.home.game.base.animatedsprite.AnimatedSpriteFromAtlasPrototype
import com.belbetec.game.woulib.screen.home.game.base.vehicle.VehicleActorPrototype
import com.belbetec.game.woulib.screen.home.game.base.vehicle.VehicleWheelPrototype

data class TruckTroTro(
    override val cabSpriteFileName: String = "crash/trotro/small.png",
    override val initialPosX: Float = 0.25f,
    override val initialPosY: Float = 0.11f,
    override val width: Float = 360.0f,
    override val height: Float = 188.0f,
    override val wheels: List<VehicleWheelPrototype> = listOf(
        VehicleWheelPrototype(
            wheelPositionX = 0.74f,
            wheelPositionY = 0.09f,
            wheelRadius = 0.1f,
            spriteFileName = "crash/woulib/woulib_front_wheel_dots.png",
        ),
        VehicleWheelPrototype(
            wheelPositionX = 0.169f,
            wheelPositionY = 0.09f,
            wheelRadius = 0.1f,
            spriteFileName = "crash/woulib/woulib_back_wheel_dots.png",
        ),
    ),
    override val smoke: AnimatedSpriteFromAtlasPrototype = SmokeTroTroMainActorPrototype,
) : VehicleActorPrototype
