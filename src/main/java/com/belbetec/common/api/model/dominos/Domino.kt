/*
 * Models a domino tile with two pip values, angle, optional link and direction.
 */
package com.belbetec.common.api.model.dominos

data class Domino(
    val id: Int,
    val rightNumber: Int,
    val leftNumber: Int,
    val angle: Float,
    val linkedTo: Int? = null,
    val dir: TileDirection = TileDirection.RIGHT
) {
    val isDouble = rightNumber == leftNumber
    /**
     * Pair order is right number first, then left.
     */
    val numbers = Pair(rightNumber, leftNumber)
}
