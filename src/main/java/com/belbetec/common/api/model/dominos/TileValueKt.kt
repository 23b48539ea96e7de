/*
 * Converts a tile code into a Domino, passing its two face numbers and layout data positionally.
 */
@file:JvmName("TileValueKt")

package com.belbetec.common.api.model.dominos

fun TileValue.toDomino(
    id: Int,
    linkedToId: Int? = null,
    angle: Float = 0f,
    direction: TileDirection = TileDirection.NONE
): Domino = Domino(
    id,
    topNumber,
    bottomNumber,
    angle,
    linkedToId,
    direction
)
