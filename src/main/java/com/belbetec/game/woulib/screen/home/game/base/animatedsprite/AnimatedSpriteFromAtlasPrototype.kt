/*
 * Bundles the values for an atlas-based animated sprite: start position, size, atlas file, frame
 * duration, lifetime in seconds and looping.
 */
package com.belbetec.game.woulib.screen.home.game.base.animatedsprite

data class AnimatedSpriteFromAtlasPrototype (
    val initialPosX       : Float   ,
    val initialPosY       : Float   ,
    val width             : Float   ,
    val height            : Float   ,
    val spriteFileName    : String  ,
    val animationSpeed    : Float   ,
    val aliveTimeSecs     : Float   ,
    val looped            : Boolean
)
