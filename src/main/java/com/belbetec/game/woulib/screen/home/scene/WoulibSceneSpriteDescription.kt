package com.belbetec.game.woulib.screen.home.scene

import androidx.annotation.DrawableRes

/**
 * Collection of params for the creating [WoulibSceneSprite]
 *
 * */
data class WoulibSceneSpriteDescription(
    @DrawableRes val spriteId: Int,
    val coordinateX: Float,
    val coordinateY: Float,
    val angle: Float
)
