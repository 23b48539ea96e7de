/*
 * Three extension functions turn scene description objects into drawable scene objects built with
 * an Android Context. Each one passes the description's fields straight into the matching
 * constructor. Only layers receive the scene's pixel width and height.
 */
package com.belbetec.game.woulib.screen.home.scene

import android.content.Context
import com.belbetec.game.woulib.screen.home.scene.actor.WoulibTruckActor

internal fun WoulibSceneLayerDescription.toParallaxLayer(
    context: Context,
    sceneWidth: Int,
    sceneHeight: Int
): WoulibSceneLayer {
    return WoulibSceneLayer(
        context,
        drawableResId,
        sceneWidth,
        sceneHeight,
        angle,
        layerStartY,
        layerEndY,
        speed,
    )
}

internal fun WoulibSceneSpriteDescription.toParallaxLayer(
    context: Context
): WoulibSceneSprite {
    return WoulibSceneSprite(
        context,
        spriteId,
        coordinateX,
        coordinateY,
        angle,
    )
}

internal fun WoulibSceneActorDescription.toParallaxLayer(
    context: Context
): WoulibSceneActor {
    // The when covers every Type subclass, so a new actor type will not compile until it gets a
    // branch here. Truck is the only one and gets a fixed 0.06f as its last argument rather than a
    // value from the description.
    return when (type) {
        is WoulibSceneActorDescription.Type.Truck -> {
            WoulibTruckActor(
                context,
                coordinateX,
                coordinateY,
                angle,
                type.wheelSpeed,
                0.06f,
            )
        }
    }
}
