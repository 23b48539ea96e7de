/*
 * One parallax layer: lookup key, sprite file and relative scroll speed.
 */
package com.belbetec.game.woulib.screen.home.game.parallax

data class ParallaxLayerInfo(
    val key: String,
    val spriteFileName: String,
    val speed: Float
)
