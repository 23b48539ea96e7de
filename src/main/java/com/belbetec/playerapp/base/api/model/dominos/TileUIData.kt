/*
 * Describes how a winning domino tile and its left and right neighbours are drawn, with an
 * optional linked tile and a rotation angle for each of the three.
 */
package com.belbetec.playerapp.base.api.model.dominos

import com.belbetec.common.api.model.dominos.TileValue

data class TileUIData(
    val winningTile: TileValue,
    val linkedToTile: TileValue?,
    val leftTile: TileValue,
    val rightTile: TileValue,
    val winningTileAngle: Float,
    val leftTileAngle: Float,
    val rightTileAngle: Float,
)
