/*
 * Plays every region of a texture atlas as a frame animation on a scene2d actor, drawing each
 * frame stretched to the actor's bounds. The atlas comes from the AssetManager, loaded
 * synchronously if needed. act advances the time that draw uses to choose a frame. The actor
 * removes itself after a configurable lifetime.
 */
package com.belbetec.game.woulib.screen.home.game.base.animatedsprite

import com.badlogic.gdx.assets.AssetManager
import com.badlogic.gdx.graphics.g2d.Animation
import com.badlogic.gdx.graphics.g2d.Batch
import com.badlogic.gdx.graphics.g2d.TextureAtlas
import com.badlogic.gdx.graphics.g2d.TextureRegion
import com.badlogic.gdx.scenes.scene2d.Actor
import com.badlogic.gdx.scenes.scene2d.actions.DelayAction
import com.badlogic.gdx.scenes.scene2d.actions.RemoveActorAction
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction
import com.badlogic.gdx.utils.Disposable

class AnimatedSpriteFromAtlasActor (
        val spriteFileName: String,
        private val animationSpeed: Float,
        private val looped:Boolean,
        private val lifeTime: Float,
        assetManager: AssetManager
) : Actor(), Disposable {

    private var animation: Animation<TextureRegion>? = null
    private var stateTime: Float = 0f

    init {

        val texAtlas: TextureAtlas = if (assetManager.isLoaded( spriteFileName )) {
            assetManager.get( spriteFileName , TextureAtlas::class.java )
        }
        else {
            assetManager.load( spriteFileName , TextureAtlas::class.java )
            assetManager.finishLoadingAsset<TextureAtlas>( spriteFileName )
            assetManager.get( spriteFileName , TextureAtlas::class.java )
        }


        // Every region in the atlas becomes a frame in the atlas's own order, so the atlas should
        // hold only this animation's frames.
        val frames = texAtlas.regions

        animation = Animation( animationSpeed, frames )

        stateTime = 0f

        // The actor removes itself once its lifetime has passed
        addAction(
                SequenceAction().apply {
                    // The delay counts acted seconds; a lifeTime of zero or less removes the actor
                    // on its first act.
                    addAction(DelayAction(
                            lifeTime
                    ))
                    addAction(RemoveActorAction())
                }
        )
    }


    override fun act(delta: Float) {
        super.act(delta)
        // stateTime is never clamped, so looping animations wrap by taking it modulo the total
        // duration inside getKeyFrame.
        stateTime += delta
    }

    override fun draw(batch: Batch?, parentAlpha: Float) {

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
     * Rewinds the animation only; the lifetime countdown is not restarted.
     */
    fun reset() {
        stateTime = 0f
    }

    override fun dispose() {
    }

}
