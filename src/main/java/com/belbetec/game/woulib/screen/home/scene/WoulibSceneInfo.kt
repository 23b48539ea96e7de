/*
 * Groups everything a scene needs: background and foreground layers, sprites, actors and exactly
 * one jumping character. Because the interface is sealed, implementations such as
 * WoulibMainSceneInfo must live in this module and package.
 */
package com.belbetec.game.woulib.screen.home.scene

internal sealed interface WoulibSceneInfo {

    val backgrounds: List<WoulibSceneLayerDescription>

    val foregrounds: List<WoulibSceneLayerDescription>

    val sprites: List<WoulibSceneSpriteDescription>

    val actors: List<WoulibSceneActorDescription>

    val jumpingCharacter: WoulibSceneJumpingCharacterDescription
}
