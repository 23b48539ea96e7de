/*
 * Draws one spinning wheel, taking its texture from the asset manager and loading it synchronously
 * if needed. The parent sets speed each frame; act turns speed into elapsed rotation, and draw
 * spins the texture about its center.
 */
package com.belbetec.game.woulib.screen.home.game.base.vehicle

import com.badlogic.gdx.assets.AssetManager
import com.badlogic.gdx.graphics.Texture
import com.badlogic.gdx.graphics.g2d.Batch
import com.badlogic.gdx.scenes.scene2d.Actor
import com.badlogic.gdx.utils.Align
import com.badlogic.gdx.utils.Disposable
import com.belbetec.game.woulib.screen.home.game.scene.SpeedMultiplierActor

class VehicleWheelActor(
    val spriteFileName: String,
    assetManager: AssetManager
) : Actor(), SpeedMultiplierActor, Disposable {

    override var isRunning: Boolean = false
    override var speed: Float = 0f

    private val texture = if (assetManager.isLoaded(spriteFileName)) {
        assetManager.get(spriteFileName, Texture::class.java)
    } else {
        assetManager.load(spriteFileName, Texture::class.java)
        assetManager.finishLoadingAsset<Texture>(spriteFileName)
        assetManager.get(spriteFileName, Texture::class.java)
    }
    private var stateTime = 0f

    init {
        setOrigin(Align.center)
    }

    override fun act(delta: Float) {
        super.act(delta)
        // One stateTime unit is a full turn. At speed 6 and delta 1/60 it grows by 0.05, which is
        // 18 degrees per frame.
        stateTime += delta*0.5f * speed
    }

    override fun draw(batch: Batch?, parentAlpha: Float) {
        batch?.let { b: Batch ->


            b.draw(
                texture,
                x,
                y,
                width / 2f, width / 2f,
                width, width,
                1f,
                1f,
                stateTime * -360f,
                0,
                0,
                texture.width,
                texture.height,
                false,
                false
            )
        }
    }

    override fun dispose() {
    }

}
