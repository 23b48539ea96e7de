/*
 * Sealed result of a tile-layout calculation: a single placed tile with a direction index, a
 * positional offset, or a full tile list.
 */
package com.belbetec.common.api.model.dominos

import androidx.compose.ui.geometry.Offset

sealed interface TileCalculationResult {

    data class TileAdded(
        val tile: NewTile,
        val dirIndex: Int,
    ) : TileCalculationResult

    data class CalcWithOffset(
        val offset: Offset
    ) : TileCalculationResult

    data class NewSuccess(
        val tiles: List<NewTile>
    ) : TileCalculationResult
}
