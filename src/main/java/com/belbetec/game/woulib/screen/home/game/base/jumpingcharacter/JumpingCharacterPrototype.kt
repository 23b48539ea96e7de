/*
 * Holds the fixed setup for one jumping character: start position and size, a sprite sheet with
 * frame ranges per phase, animation and move speeds, and whether it sits or stands.
 */
package com.belbetec.game.woulib.screen.home.game.base.jumpingcharacter

data class JumpingCharacterPrototype(
    val charName: String,
    val initialPosX: Float,
    val initialPosY: Float,
    val width: Float,
    val height: Float,
    val spriteInfo: Atlas,
    val animationSpeed: Float,
    val movingSpeedMultiplier: Float = 1f,
    val type: Type,
) {
    enum class Type {
        Sitting,
        Standing,
    }

    data class Atlas(
        val spriteFileName: String,
        val idleFrames: IntRange,
        val jumpingOutFrames: IntRange,
        val landingOnTheGroundFrames: IntRange,
        val movingOutFrames: IntRange,
    )
}
