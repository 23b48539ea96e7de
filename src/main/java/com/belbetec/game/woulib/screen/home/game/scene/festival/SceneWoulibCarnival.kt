/*
 * Describes the carnival scene as a fixed SceneDescription singleton: one truck, four background
 * parallax layers, one foreground layer and five candidate jumping characters. Every member is a
 * read-only list built once when the object is first accessed, so all users share the same
 * instances. The characters and the foreground image come from the regular scene's package and
 * files, so changing those assets changes both scenes.
 */
package com.belbetec.game.woulib.screen.home.game.scene.festival

import com.belbetec.game.woulib.screen.home.game.base.jumpingcharacter.JumpingCharacterPrototype
import com.belbetec.game.woulib.screen.home.game.base.vehicle.VehicleActorPrototype
import com.belbetec.game.woulib.screen.home.game.parallax.ParallaxLayerInfo
import com.belbetec.game.woulib.screen.home.game.scene.SceneDescription
import com.belbetec.game.woulib.screen.home.game.scene.regular.WoulibJumpingCharacter01
import com.belbetec.game.woulib.screen.home.game.scene.regular.WoulibJumpingCharacter02
import com.belbetec.game.woulib.screen.home.game.scene.regular.WoulibJumpingCharacter03
import com.belbetec.game.woulib.screen.home.game.scene.regular.WoulibJumpingCharacter04
import com.belbetec.game.woulib.screen.home.game.scene.regular.WoulibJumpingCharacter05

object SceneWoulibCarnival : SceneDescription {
    /**
     * A single-element list holding a TruckCarnival with all constructor defaults, so its smoke is
     * SmokeFestivalActorPrototype.
     */
    override val trucks: List<VehicleActorPrototype> = listOf(TruckCarnival())

    /**
     * Each entry pairs a name, an image path and a per-layer number. Kiosks and road share 65.2f,
     * so any behaviour driven by that number is identical for them.
     */
    override val backgroundLayers: List<ParallaxLayerInfo> = listOf(
        ParallaxLayerInfo(
            "stars",
            "crash/festival/woulib_festival_background_1.png",
            0.0625f,
        ),
        ParallaxLayerInfo(
            "terrain",
            "crash/festival/woulib_festival_background_2.png",
            43.75f,
        ),
        ParallaxLayerInfo(
            "kiosks",
            "crash/festival/woulib_festival_background_3.png",
            65.2f,
        ),
        ParallaxLayerInfo(
            "road",
            "crash/festival/woulib_festival_road.png",
            65.2f,
        ),

    )

    /**
     * Same image as the regular scene's foreground, but with 65.2f rather than 68.75f, matching
     * this scene's road and kiosk layers.
     */
    override val foregroundLayers: List<ParallaxLayerInfo> = listOf(
        ParallaxLayerInfo(
            "front",
            "crash/woulib/woulib_foreground.png",
            65.2f,
        ),
    )

    /**
     * Identical to the regular scene's character list.
     */
    override val possibleCharacters: List<JumpingCharacterPrototype> = listOf(
        WoulibJumpingCharacter01,
        WoulibJumpingCharacter02,
        WoulibJumpingCharacter03,
        WoulibJumpingCharacter04,
        WoulibJumpingCharacter05,
    )
}
