/*
 * Supplies the default layout of the main home scene as an implementation of WoulibSceneInfo. It
 * declares five background layers, one foreground layer, no sprites, one truck actor and one
 * jumping character. Because every property has a default, calling WoulibMainSceneInfo() with no
 * arguments yields the whole scene, and copy() can replace a single list while keeping the rest.
 */
package com.belbetec.game.woulib.screen.home.scene

import com.belbetec.game.woulib.R

/**
 * Every layer uses scaledWidth 0 and scaledHeight 1 with offsetY 0. The offsetX values rise
 * through the backgrounds as 0, 100, 120, 200, then 400 for the road, and the foreground matches
 * the road at 400. The truck sits at 0.30, 0.55 with wheelSpeed 6. The jumping character sits at
 * 0.28, 0.59, which is 0.02 left of the truck and 0.04 below it, and has speed 100.
 */
internal data class WoulibMainSceneInfo(
    override val backgrounds: List<WoulibSceneLayerDescription> = listOf(
        WoulibSceneLayerDescription(
            R.drawable.woulib_background_1,
            scaledWidth = 0f,
            scaledHeight = 1f,
            offsetY = 0f,
            offsetX = 0f,
        ),
        WoulibSceneLayerDescription(
            R.drawable.woulib_background_2,
            scaledWidth = 0f,
            scaledHeight = 1f,
            offsetY = 0f,
            offsetX = 100f,
        ),
        WoulibSceneLayerDescription(
            R.drawable.woulib_background_3,
            scaledWidth = 0f,
            scaledHeight = 1f,
            offsetY = 0f,
            offsetX = 120f,
        ),
        WoulibSceneLayerDescription(
            R.drawable.woulib_background_4,
            scaledWidth = 0f,
            scaledHeight = 1f,
            offsetY = 0f,
            offsetX = 200f,
        ),
        WoulibSceneLayerDescription(
            R.drawable.woulib_road,
            scaledWidth = 0f,
            scaledHeight = 1f,
            offsetY = 0f,
            offsetX = 400f,
        ),
    ),
    override val foregrounds: List<WoulibSceneLayerDescription> = listOf(
        WoulibSceneLayerDescription(
            R.drawable.woulib_foreground,
            scaledWidth = 0f,
            scaledHeight = 1f,
            offsetY = 0f,
            offsetX = 400f,
        ),
    ),
    override val sprites: List<WoulibSceneSpriteDescription> = emptyList(),
    override val actors: List<WoulibSceneActorDescription> = listOf(
        WoulibSceneActorDescription(
            type = WoulibSceneActorDescription.Type.Truck(wheelSpeed = 6f),
            coordinateX = 0.30f,
            coordinateY = 0.55f,
            angle = 0f,
        ),
    ),
    override val jumpingCharacter: WoulibSceneJumpingCharacterDescription =
        WoulibSceneJumpingCharacterDescription(
            coordinateX = 0.28f,
            coordinateY = 0.59f,
            speed = 100f,
        ),
) : WoulibSceneInfo
