/*
 * Puts together the tro-tro scene as a SceneDescription: one truck, four background parallax
 * layers, one foreground layer and the five jumping characters defined next to it. Each layer's
 * third argument is written as a value over 120.
 */
package com.belbetec.game.woulib.screen.home.game.scene.trotro

import com.belbetec.game.woulib.screen.home.game.base.jumpingcharacter.JumpingCharacterPrototype
import com.belbetec.game.woulib.screen.home.game.base.vehicle.VehicleActorPrototype
import com.belbetec.game.woulib.screen.home.game.parallax.ParallaxLayerInfo
import com.belbetec.game.woulib.screen.home.game.scene.SceneDescription

object SceneTroTroMain: SceneDescription {
    override val trucks: List<VehicleActorPrototype> = listOf(
        TruckTroTro()
    )

    /**
     * Listed as sky, terrain, clouds and road; the third value rises from 75/120 = 0.625 to
     * 7824/120 = 65.2.
     */
    override val backgroundLayers: List<ParallaxLayerInfo> = listOf(
        ParallaxLayerInfo("sky", "crash/trotro/F-0-sky.png", 75f/120f),
        ParallaxLayerInfo("terrain", "crash/trotro/D-0.5-terrain.png", 506.16f/120f),
        ParallaxLayerInfo("clouds", "crash/trotro/E-0.1-clouds.png", 2025f/120f),
        ParallaxLayerInfo("road", "crash/trotro/C-1-road.png", 7824f/120f),
    )

    override val foregroundLayers: List<ParallaxLayerInfo> = listOf(
        ParallaxLayerInfo("front", "crash/trotro/A-1.1-front.png", 13770f/120f),
    )

    override val possibleCharacters: List<JumpingCharacterPrototype> = listOf(
        TroTroJumpingCharacter01,
        TroTroJumpingCharacter02,
        TroTroJumpingCharacter03,
        TroTroJumpingCharacter04,
        TroTroJumpingCharacter05
    )
}
