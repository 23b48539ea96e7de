/*
 * Describes the regular scene as a SceneDescription singleton: one regular truck, five background
 * parallax layers, one foreground layer and the five shared jumping characters. Its structure
 * mirrors the carnival scene, differing only in the truck, the layer images and the per-layer
 * numbers.
 */
package com.belbetec.game.woulib.screen.home.game.scene.regular

import com.belbetec.game.woulib.screen.home.game.base.jumpingcharacter.JumpingCharacterPrototype
import com.belbetec.game.woulib.screen.home.game.base.vehicle.VehicleActorPrototype
import com.belbetec.game.woulib.screen.home.game.parallax.ParallaxLayerInfo
import com.belbetec.game.woulib.screen.home.game.scene.SceneDescription

object SceneWoulibRegular : SceneDescription {
    /**
     * A single TruckRegular built with its defaults.
     */
    override val trucks: List<VehicleActorPrototype> = listOf(TruckRegular())

    /**
     * The third values do not rise in list order: clouds (7.5f) comes after terrain (43.75f). Any
     * code that assumes the numbers increase down the list would misorder these layers. The road
     * has the largest value, 170.2f.
     */
    override val backgroundLayers: List<ParallaxLayerInfo> = listOf(
        ParallaxLayerInfo(
            "sky",
            "crash/woulib/woulib_background_1.png",
            0.625f,
        ),
        ParallaxLayerInfo(
            "mountains",
            "crash/woulib/woulib_background_2.png",
            1.875f,
        ),
        ParallaxLayerInfo(
            "terrain",
            "crash/woulib/woulib_background_3.png",
            43.75f,
        ),
        ParallaxLayerInfo(
            "clouds",
            "crash/woulib/woulib_background_4.png",
            7.5f,
        ),
        ParallaxLayerInfo(
            "road",
            "crash/woulib/woulib_road.png",
            170.2f,
        ),

    )

    /**
     * Shares its image with the carnival foreground, but uses 68.75f instead of 65.2f.
     */
    override val foregroundLayers: List<ParallaxLayerInfo> = listOf(
        ParallaxLayerInfo(
            "front",
            "crash/woulib/woulib_foreground.png",
            68.75f,
        ),
    )

    /**
     * The same five characters, in the same order, as the carnival scene.
     */
    override val possibleCharacters: List<JumpingCharacterPrototype> = listOf(
        WoulibJumpingCharacter01,
        WoulibJumpingCharacter02,
        WoulibJumpingCharacter03,
        WoulibJumpingCharacter04,
        WoulibJumpingCharacter05,
    )
}
