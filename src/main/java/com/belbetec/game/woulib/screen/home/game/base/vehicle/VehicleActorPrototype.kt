/*
 * Lists what a vehicle needs: the cab sprite file, its start position and size, the wheel layouts
 * and the smoke sprite.
 */
package com.belbetec.game.woulib.screen.home.game.base.vehicle

import com.belbetec.game.woulib.screen.home.game.base.animatedsprite.AnimatedSpriteFromAtlasPrototype

interface VehicleActorPrototype {
    val cabSpriteFileName: String
    val initialPosX: Float
    val initialPosY: Float
    val width: Float
    val height: Float
    val wheels: List<VehicleWheelPrototype>
    val smoke: AnimatedSpriteFromAtlasPrototype
}
