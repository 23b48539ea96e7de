/*
 * Everything a scene needs to build itself: parallax layers drawn behind and in front, the truck
 * prototypes, and the characters it can pick from.
 */
package com.belbetec.game.woulib.screen.home.game.scene

import com.belbetec.game.woulib.screen.home.game.base.jumpingcharacter.JumpingCharacterPrototype
import com.belbetec.game.woulib.screen.home.game.base.vehicle.VehicleActorPrototype
import com.belbetec.game.woulib.screen.home.game.parallax.ParallaxLayerInfo

interface SceneDescription {
    val backgroundLayers: List<ParallaxLayerInfo>
    val foregroundLayers: List<ParallaxLayerInfo>
    val trucks: List<VehicleActorPrototype>
    val possibleCharacters: List<JumpingCharacterPrototype>
}
