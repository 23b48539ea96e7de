/*
 * Draws a stack of textured layers that scroll sideways from one shared offset, each layer scaled
 * by its own speed. act advances the offset from speed, eased in over two seconds after elapsed
 * resets. draw turns the offset into a per-layer source x, and the repeat wrap tiles it.
 */
package com.belbetec.game.woulib.screen.home.game.parallax

import com.badlogic.gdx.assets.AssetManager
import com.badlogic.gdx.graphics.Texture
import com.badlogic.gdx.graphics.g2d.Batch
import com.badlogic.gdx.math.Interpolation
import com.badlogic.gdx.scenes.scene2d.Actor
import com.badlogic.gdx.utils.Disposable
import com.belbetec.game.woulib.screen.home.game.normalizeMultiplier
import com.belbetec.game.woulib.screen.home.game.scene.SpeedMultiplierActor
import kotlin.math.min
import kotlin.properties.Delegates

class ParallaxLayersActor(
    private val layers: List<ParallaxLayerInfo>,
    private val speedMultiplier: Float = 4f,
    assetManager: AssetManager,
) : Actor(), SpeedMultiplierActor, Disposable {
    /**
     * Turning running off zeroes elapsed, and so does turning it on from off, so each start ramps
     * up from rest again.
     */
    override var isRunning: Boolean by Delegates.observable(false) { _, oldValue, newValue ->
        if (!newValue || !oldValue) elapsed = 0f
    }

    internal var elapsed = 0f
    private val accelerationTime = 2f
    private val accelerationInterpolator = Interpolation.pow2

    /**
     * Any value at or below zero stops scrolling; otherwise the stored value is the normalized
     * input times speedMultiplier, which is 4 by default.
     */
    override var speed = 0f
        set(value) {
            field =
                if (value > 0) {
                    value.normalizeMultiplier() * speedMultiplier
                } else {
                    0f
                }
        }

    /**
     * Missing textures load synchronously through the shared AssetManager. The wrap mode is set on
     * that shared instance, and horizontal repeat lets srcX run past the texture width.
     */
    private val textures = Array(layers.size) { index ->
        val layerInfo = layers[index]
        val fileName = layerInfo.spriteFileName
        (if (assetManager.isLoaded(fileName)) {
            assetManager.get(fileName, Texture::class.java)
        } else {
            assetManager.load(fileName, Texture::class.java)
            assetManager.finishLoadingAsset<Texture>(fileName)
            assetManager.get(fileName, Texture::class.java)
        }).also {
            it.setWrap(Texture.TextureWrap.Repeat, Texture.TextureWrap.ClampToEdge)
        }
    }

    private var scroll = 0f

    private var srcX: Float = 0f
    private var srcY: Float = 0f

    private var rotation: Float = 0f

    private var flipY: Boolean = false
    private var flipX: Boolean = false

    override fun draw(batch: Batch, parentAlpha: Float) {
        batch.setColor(color.r, color.g, color.b, color.a * parentAlpha)
        for (i in 0..<layers.size) {
            val texture = textures[i]
            // All layers read the same scroll, so a layer with speed 0.5 moves half as far as one
            // with speed 1.
            srcX = scroll * layers[i].speed
            // A square source region, texture.height on each side, is stretched over the actor's
            // width and height.
            batch.draw(
                texture,
                x, y,
                originX,
                originY,
                width,
                height,
                scaleX,
                scaleY,
                rotation,
                srcX.toInt(),
                srcY.toInt(),
                texture.height,
                texture.height,
                flipX,
                flipY,
            )
        }
    }

    override fun act(delta: Float) {
        super.act(delta)
        elapsed += delta
        // With Interpolation.pow2, elapsed 1s gives t 0.5 and level 0.5, so a stored speed of 10
        // at delta 0.016 adds 0.08 to scroll; from 2s on the level stays 1.
        val accelLevel = accelerationInterpolator.apply(min(1f, elapsed / accelerationTime))
        scroll += speed * delta * accelLevel
    }

    /**
     * The textures stay owned by the AssetManager and are not unloaded here.
     */
    override fun dispose() {
        // no-op
    }

    /**
     * Width and height start at 0, so nothing shows until the caller sizes the actor.
     */
    init {
        x = 0f
        y = 0f
        width = 0f
        height = 0f
        scaleX = 1f
        scaleY = 1f
        flipX = false
        flipY = false
    }
}
