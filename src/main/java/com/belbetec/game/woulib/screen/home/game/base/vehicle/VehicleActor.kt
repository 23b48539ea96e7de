/*
 * Draws a vehicle as a group: a cab texture, with wheel actors and smoke sprites as children.
 * create loads the cab texture, blocking until it is loaded, and places one wheel actor per wheel
 * prototype. Each frame, act passes three times the vehicle's speed on to its wheels, and draw
 * paints the cab before its children. Stopping the vehicle spawns a smoke sprite.
 */
package com.belbetec.game.woulib.screen.home.game.base.vehicle

import com.badlogic.gdx.assets.AssetManager
import com.badlogic.gdx.graphics.Texture
import com.badlogic.gdx.graphics.g2d.Batch
import com.badlogic.gdx.scenes.scene2d.Group
import com.badlogic.gdx.utils.Disposable
import com.belbetec.game.woulib.screen.home.game.normalizeMultiplier
import com.belbetec.game.woulib.screen.home.game.base.animatedsprite.AnimatedSpriteFromAtlasActor
import com.belbetec.game.woulib.screen.home.game.base.animatedsprite.AnimatedSpriteFromAtlasPrototype
import com.belbetec.game.woulib.screen.home.game.scene.SpeedMultiplierActor
import kotlin.properties.Delegates

class VehicleActor(
    private val cabSpriteFileName: String,
    private val wheels: List<VehicleWheelPrototype>,
    internal val smoke: AnimatedSpriteFromAtlasPrototype,
    internal val assetManager: AssetManager
) : Group(), SpeedMultiplierActor, Disposable {

    private lateinit var cabinTexture: Texture

    /**
     * Setting speed also sets the multiplier that scales how fast stateTime advances in act.
     */
    override var speed: Float = 0f
        set(value) {
            field = value
            multiplier = value
        }

    /**
     * Smoke is added only on a change from true to false. Each such stop adds a new sprite, and
     * setting the same value again does nothing.
     */
    override var isRunning: Boolean by Delegates.observable(false) { _, oldValue, newValue ->
        if (oldValue && !newValue) {
            // start smoke
            val sprite = AnimatedSpriteFromAtlasActor(
                smoke.spriteFileName, smoke.animationSpeed, smoke.looped,
                smoke.aliveTimeSecs, assetManager
            )
            sprite.setPosition(smoke.initialPosX, smoke.initialPosY)
            sprite.setSize(smoke.width, smoke.height)
            this.addActor(sprite)
        }
    }
    private var stateTime = 0f
    private var multiplier: Float = 1f

    fun create() {
        cabinTexture = if (assetManager.isLoaded(cabSpriteFileName)) {
            assetManager.get(cabSpriteFileName, Texture::class.java)
        } else {
            assetManager.load(cabSpriteFileName, Texture::class.java)
            assetManager.finishLoadingAsset<Texture>(cabSpriteFileName)
            assetManager.get(cabSpriteFileName, Texture::class.java)
        }

        // Wheel position and size are fractions of the current width and height, so setSize must
        // come before create. For example, width 200 and wheelRadius 0.2 give a 40 by 40 wheel.
        wheels.forEach { wheel ->
            val wheelActor = VehicleWheelActor(wheel.spriteFileName, assetManager)
            wheelActor.setPosition(width * wheel.wheelPositionX, height * wheel.wheelPositionY)
            wheelActor.setSize(width * wheel.wheelRadius, width * wheel.wheelRadius)
            this.addActor(wheelActor)
        }

        stateTime = 0f

    }

    override fun draw(batch: Batch?, parentAlpha: Float) {
        batch?.let { b: Batch ->

            val originX = width / 2f
            val originY = height / 2f

            b.draw(
                cabinTexture,
                x,
                y,
                originX,
                originY,
                width,
                height,
                1f,
                1f,
                0f,
                0,
                0,
                cabinTexture.width,
                cabinTexture.height,
                false,
                false
            )
        }
        // Children are drawn after the cab, so the wheels and smoke appear on top of it.
        super.draw(batch, parentAlpha)
    }

    override fun act(delta: Float) {
        stateTime += (delta * multiplier.normalizeMultiplier())

        // This runs before super.act so the wheels spin at the new speed in this frame; a vehicle
        // speed of 2 gives the wheels a speed of 6.
        this.children.forEach {
            if (it is VehicleWheelActor) {
                it.speed = this.speed * 3
            }
        }
        super.act(delta)
    }

    override fun dispose() {
    }

}
