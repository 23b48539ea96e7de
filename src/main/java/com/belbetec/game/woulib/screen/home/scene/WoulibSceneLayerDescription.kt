/*
 * Holds the parameters for one scrolling layer: drawable, vertical screen fractions, angle and
 * speed.
 */
package com.belbetec.game.woulib.screen.home.scene

import androidx.annotation.DrawableRes

data class WoulibSceneLayerDescription(
    @DrawableRes val drawableResId: Int,
    val layerStartY: Float,
    val layerEndY: Float,
    val angle: Float,
    val speed: Float
)
