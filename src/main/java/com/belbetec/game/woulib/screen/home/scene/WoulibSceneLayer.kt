/*
 * Builds one horizontally scrolling band of the scene: the drawable is decoded and scaled to fill
 * the vertical range between two screen-height fractions, and update() moves a wrapping offset
 * each frame. The state setter picks the speed multiplier that update() applies.
 */
package com.belbetec.game.woulib.screen.home.scene

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.annotation.DrawableRes

import com.belbetec.game.woulib.screen.home.scene.actor.WoulibSceneActorState
import com.belbetec.game.woulib.screen.home.scene.actor.getWoulibMultiplier

/**
 * Layer controller
 * */
class WoulibSceneLayer(val context: Context,
                 @DrawableRes val drawableResId: Int,
                 screenWidth: Int,
                 screenHeight: Int,
                 val rotation: Float,
                 layerStartY: Float,
                 layerEndY: Float,
                 private val speed: Float) {
    /**
     * Scroll offset in pixels; update() lowers it toward 0, then resets it to width.
     */
    var xClip: Int
    val height: Int
    val width: Int
    val startY: Int
    val endY: Int
    var bitmap: Bitmap

    init {
        startY = (screenHeight * layerStartY).toInt()
        endY = (screenHeight * layerEndY).toInt()
        xClip = 0

        // Scale the source image to the layer height, keeping its aspect ratio
        val bitmapSrc = BitmapFactory.decodeResource(context.resources, drawableResId)
        // Height-matched scaling, e.g. screen 1000 with fractions 0.5 to 0.8 gives 300 px; a
        // 200x100 source becomes 600x300.
        val startBitmap = Bitmap.createScaledBitmap(bitmapSrc, (((endY - startY) / bitmapSrc.height.toFloat()) * bitmapSrc.width).toInt(), (endY - startY), true)
        bitmap = startBitmap!!
        width = bitmap!!.width
        height = bitmap!!.height
        // Frees the unscaled source only when scaling produced a separate bitmap.
        if (startBitmap !== bitmapSrc) bitmapSrc.recycle()
    }

    private var speedMultiplier = 1f
    /**
     * Crashed and Idle use multiplier 1; only Running uses the value derived from its multiplier.
     */
    var state: WoulibSceneActorState = WoulibSceneActorState.Idle
        set(value) {
            field = value
            when (value) {
                is WoulibSceneActorState.Crashed,
                is WoulibSceneActorState.Idle -> {
                    speedMultiplier = 1f
                }
                is WoulibSceneActorState.Running -> {
                    speedMultiplier = getWoulibMultiplier(value.multiplier.toFloat())
                }
            }
        }

    fun update(fps: Long){
        // Per-frame step, e.g. speed 120, multiplier 1, fps 60 moves 2 px; steps under one pixel
        // truncate to 0.
        xClip -= (speed * speedMultiplier / fps).toInt()
        if(xClip >= width) xClip = 0
        else if(xClip <= 0) xClip = width
    }
}
