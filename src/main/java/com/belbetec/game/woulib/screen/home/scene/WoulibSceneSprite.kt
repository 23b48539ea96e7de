/*
 * Decodes one drawable into a bitmap at construction and exposes its pixel size with a fixed
 * position and angle; because update() has an empty body, the sprite stays where placed.
 */
package com.belbetec.game.woulib.screen.home.scene

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.annotation.DrawableRes

/**
 * Sprite controller
 *
 * */
class WoulibSceneSprite(val context: Context,
                 @DrawableRes val spriteId: Int,
                 val coordinateX: Float,
                 val coordinateY: Float,
                 val angle: Float) {
    val bitmap: Bitmap = BitmapFactory.decodeResource(context.resources, spriteId)
    val width: Int
        get() = bitmap.width
    val height: Int
        get() = bitmap.height

    fun update(fps: Long) {

    }
}
