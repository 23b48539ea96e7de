package com.belbetec.playerapp.base.api.model.dominos

import com.belbetec.common.api.model.dominos.TileValue
import com.squareup.moshi.JsonClass

/**
 * Tiles from a game round. prevTiles defaults to an empty list when absent. EMPTY supplies two
 * blank previous tiles, so code reading indexes 0 and 1 still finds entries.
 */
@JsonClass(generateAdapter = true)
data class GameResult(
    val tile: TileValue? = null,
    val linkedTo: TileValue? = null,
    val prevTiles: List<TileValue>? = emptyList()
) {

    companion object {

        val EMPTY = GameResult(
            tile = TileValue.EMPTY,
            linkedTo = null,
            prevTiles = listOf(
                TileValue.EMPTY,
                TileValue.EMPTY
            )
        )
    }
}
