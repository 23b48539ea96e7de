package com.belbetec.game.woulib.screen.home.game.base

import com.badlogic.gdx.utils.Disposable
import com.badlogic.gdx.utils.TimeUtils

/**
 * Counts the frames that the stage acts and keeps the frames per second of the last full second.
 */
class FrameRate : Disposable {

    var framesPerSecond = 0
        private set

    private var frames = 0
    private var secondStartMillis = TimeUtils.millis()

    fun update() {
        frames++
        val now = TimeUtils.millis()
        if (now - secondStartMillis >= 1000L) {
            framesPerSecond = frames
            frames = 0
            secondStartMillis = now
        }
    }

    override fun dispose() {
        frames = 0
    }
}
