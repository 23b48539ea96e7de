/*
 * Describes the carnival truck as a VehicleActorPrototype whose every property has a default, so
 * TruckCarnival() gives the full configuration and named arguments replace single properties. The
 * cab image, position and size are plain floats. The wheel list is built anew for each instance,
 * while smoke points to the shared top-level SmokeFestivalActorPrototype. Because it is a data
 * class, two instances built with the same arguments compare equal and have equal hash codes.
 */
package com.belbetec.game.woulib.screen.home.game.scene.festival

import com.belbetec.game.woulib.screen.home.game.base.animatedsprite.AnimatedSpriteFromAtlasPrototype
import com.belbetec.game.woulib.screen.home.game.base.vehicle.VehicleActorPrototype
import com.belbetec.game.woulib.screen.home.game.base.vehicle.VehicleWheelPrototype

/**
 * The five wheels share one image and the same second and third values; only the first value
 * changes, falling from 0.845f to 0.060f. Adding or moving a wheel therefore means adding or
 * editing an entry with a new first value.
 */
data class TruckCarnival(
    override val cabSpriteFileName: String = "crash/festival/woulib_carnival_truck.png",
    override val initialPosX: Float = 0.35f,
    override val initialPosY: Float = 0.1f,
    override val width: Float = 0.5f,
    override val height: Float = 0.235f,
    override val wheels: List<VehicleWheelPrototype> =
        listOf(
            VehicleWheelPrototype(
                0.845f,
                0.0057f,
                0.112f,
                "crash/festival/woulib_carnival_truck_wheel.png",
            ),
            VehicleWheelPrototype(
                0.510f,
                0.0057f,
                0.112f,
                "crash/festival/woulib_carnival_truck_wheel.png",
            ),
            VehicleWheelPrototype(
                0.392f,
                0.0057f,
                0.112f,
                "crash/festival/woulib_carnival_truck_wheel.png",
            ),
            VehicleWheelPrototype(
                0.177f,
                0.0057f,
                0.112f,
                "crash/festival/woulib_carnival_truck_wheel.png",
            ),
            VehicleWheelPrototype(
                0.060f,
                0.0057f,
                0.112f,
                "crash/festival/woulib_carnival_truck_wheel.png",
            ),
        ),
    override val smoke: AnimatedSpriteFromAtlasPrototype = SmokeFestivalActorPrototype,
) : VehicleActorPrototype
