/*
 * Describes an actor to place in a scene by its kind, position and angle.
 */
package com.belbetec.game.woulib.screen.home.scene

internal data class WoulibSceneActorDescription(
    val type: Type,
    val coordinateX: Float,
    val coordinateY: Float,
    val angle: Float,
) {
    /**
     * Truck is the only kind, and it carries a wheel speed.
     */
    sealed class Type {
        data class Truck(val wheelSpeed: Float) : Type()
    }
}
