/*
 * Base scene2d stage for one crash-game scene. Subclasses load and build the content, while this
 * class pushes the shared running flag and speed into each top-level SpeedMultiplierActor. It also
 * appends subclass hooks after the standard act and draw passes. Once disposed, act does nothing.
 */
package com.belbetec.game.woulib.screen.home.game

import com.badlogic.gdx.assets.AssetManager
import com.badlogic.gdx.scenes.scene2d.Stage
import com.badlogic.gdx.utils.viewport.Viewport
import com.belbetec.game.woulib.screen.home.game.base.FrameRate
import com.belbetec.game.woulib.screen.home.game.scene.SpeedMultiplierActor

abstract class CrashGameStage(viewport: Viewport, val assetManager: AssetManager) : Stage(viewport) {

    /**
     * Subclasses set this flag, and the host calls initStage only while isInitialized is still
     * false.
     */
    protected var isInitializedInt = false
    val isInitialized get() = isInitializedInt
    var isDisposed = false
        private set

    var isRunning = false
    var sceneSpeed: Float = 0f

    private val fpsCounter = FrameRate()

    abstract fun renderStage()
    abstract fun actStage(delta: Float)
    abstract fun loadResources()
    abstract fun initStage()
    abstract fun jumpNextCharacter()

    /**
     * The running flag reaches the actors before super.act, so they act this frame with the
     * current state.
     */
    override fun act(delta: Float) {
        if (isDisposed) return
        val items = actors.filterIsInstance<SpeedMultiplierActor?>()
        items.forEach { it?.isRunning = isRunning }
        super.act(delta)
        actStage(delta)
        fpsCounter.update()

    }

    override fun draw() {
        super.draw()
        renderStage()
    }

    override fun dispose() {
        isDisposed = true
        super.dispose()
        fpsCounter.dispose()
    }

    fun setSpeed(speed: Float) {
        this.sceneSpeed = speed
        val items = actors.filterIsInstance<SpeedMultiplierActor?>()
        items.forEach { it?.speed = speed }

    }

}
