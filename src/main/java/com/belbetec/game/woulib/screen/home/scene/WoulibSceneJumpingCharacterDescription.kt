/*
 * Holds the jumping character's position and speed for a scene.
 */
package com.belbetec.game.woulib.screen.home.scene

internal data class WoulibSceneJumpingCharacterDescription(
    val coordinateX: Float,
    val coordinateY: Float,
    val speed: Float,
)
