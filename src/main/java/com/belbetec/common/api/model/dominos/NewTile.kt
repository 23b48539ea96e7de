/*
 * Plain domino tile model holding two face numbers plus mutable layout geometry and direction.
 */
package com.belbetec.common.api.model.dominos

data class NewTile(
    val id: Int,
    var angle: Float = 0f,
    var startX: Float = 0f,
    var startY: Float = 0f,
    var width: Float = 0f,
    var height: Float = 0f,
    val number1: Int,
    val number2: Int,
    var nextDir: TileDirection = TileDirection.NONE
) {
    /**
     * Computed once at construction; safe because both numbers are immutable.
     */
    val isDouble: Boolean = number1 == number2
}
