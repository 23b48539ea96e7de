package com.belbetec.common.api.model.dominos

/**
 * The size of one domino tile on the board, in pixels.
 */
data class TileDimensions(
    val width: Float,
    val height: Float,
)
