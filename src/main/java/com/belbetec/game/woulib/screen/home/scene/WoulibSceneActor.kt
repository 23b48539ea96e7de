/*
 * Defines the contract for an object placed in the scene. It has a read-only position and angle
 * and a state that callers may replace. update and draw both take an fps value, and draw also
 * receives the canvas and the scene rectangle.
 */
package com.belbetec.game.woulib.screen.home.scene

import android.graphics.Canvas
import android.graphics.Rect
import com.belbetec.game.woulib.screen.home.scene.actor.WoulibSceneActorState

internal interface WoulibSceneActor {

    val coordinateX: Float

    val coordinateY: Float

    val angle: Float

    var state: WoulibSceneActorState

    fun update(fps: Long)

    fun draw(
        canvas: Canvas,
        sceneRect: Rect,
        fps: Long,
    )
}
