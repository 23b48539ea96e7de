/*
 * Plays a frame animation cut from one sprite sheet texture as a scene2d actor, drawing the
 * current frame stretched to the actor's bounds. The constructor gets the texture from the
 * AssetManager, splits it into a grid of equal cells and orders those cells as animation frames.
 * act advances the elapsed time that draw uses to pick a frame, and reset rewinds it. The actor
 * removes itself from its parent after 10 seconds of acted time.
 */
package com.belbetec.game.woulib.screen.home.game.base.animatedsprite

import com.badlogic.gdx.assets.AssetManager
import com.badlogic.gdx.graphics.Texture
import com.badlogic.gdx.graphics.g2d.Animation
import com.badlogic.gdx.graphics.g2d.Batch
import com.badlogic.gdx.graphics.g2d.TextureRegion
import com.badlogic.gdx.scenes.scene2d.Actor
import com.badlogic.gdx.scenes.scene2d.actions.DelayAction
import com.badlogic.gdx.scenes.scene2d.actions.RemoveActorAction
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction
import com.badlogic.gdx.utils.Disposable

class AnimatedSpriteActor (
        val spriteFileName: String,
        private val frameColumns: Int,
        private val frameRows: Int,
        private val animationSpeed: Float,
        private val looped:Boolean,
        assetManager: AssetManager
) : Actor(), Disposable {

    /**
     * If the texture is not loaded yet, finishLoadingAsset blocks until it is ready, so the first
     * construction can stall the calling thread.
     */
    private val spriteSheet = if (assetManager.isLoaded( spriteFileName )) {
        assetManager.get( spriteFileName , Texture::class.java )
    } else {
        assetManager.load( spriteFileName , Texture::class.java )
        assetManager.finishLoadingAsset<Texture>( spriteFileName )
        assetManager.get( spriteFileName , Texture::class.java )
    }

    private var animation: Animation<TextureRegion>? = null
    private var stateTime: Float = 0f

    init {

        if (spriteSheet != null) {
            // Cell size uses integer division, so leftover edge pixels are dropped; a
            // 100-pixel-wide sheet with 3 columns gives 33-pixel cells and ignores 1 pixel.
            val tmp = TextureRegion.split(
                    spriteSheet,
                    spriteSheet.width / frameColumns,
                    spriteSheet.height / frameRows
            )

            // Flatten the sprite sheet grid row by row into one frame list
            val gdxDefArrSize = frameColumns * frameRows
            val secondDim = Array<TextureRegion?>(
                    gdxDefArrSize,
                    { null }
            )

            var animIdx = 0
            for (i in 0 until frameRows) {
                for (j in 0 until frameColumns) {
                    // A cell's frame index is i * frameColumns + j; with 4 columns, row 1 column 2
                    // becomes frame 6.
                    secondDim[animIdx] = tmp[i][j]
                    animIdx++
                }
            }
            // Each frame is shown for animationSpeed seconds.
            animation = Animation( animationSpeed, *secondDim)
        }

        stateTime = 0f

        // The actor removes itself after a fixed lifetime
        addAction(
                SequenceAction().apply {
                    addAction(DelayAction(
                            10f
                    ))
                    addAction(RemoveActorAction())
                }
        )
    }


    override fun act(delta: Float) {
        super.act(delta)
        // Time only accumulates while the actor is acted, so a paused stage freezes the animation.
        stateTime += delta
    }

    override fun draw(batch: Batch?, parentAlpha: Float) {

        // With looped false, getKeyFrame keeps returning the last frame once stateTime passes the
        // animation's end.
        animation?.let { nnAnim ->
            val frame: TextureRegion? = nnAnim.getKeyFrame( stateTime , looped )

            frame?.let {
                batch?.draw(
                        it,
                        x,
                        y,
                        width,
                        height
                )
            }
        }
    }

    /**
     * Only the animation restarts; the removal delay keeps counting from construction.
     */
    fun reset() {
        stateTime = 0f
    }

    override fun dispose() {
    }

}
