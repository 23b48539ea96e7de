/*
 * Sealed set of game lifecycle events: the initial and paused events carry no data, the start
 * event carries a tile list, each play or pass carries one tile, and the end event carries the
 * leftover tile values.
 */
package com.belbetec.game.dominos.model

import com.belbetec.common.api.model.dominos.TileValue

sealed interface GameFlow {
    data object GameInit : GameFlow
    data class GameStarted(val tileList: List<Tile> = emptyList()) : GameFlow
    data object GamePaused : GameFlow
    data class TilePlayed(val newTile: Tile) : GameFlow
    data class TilePassed(val newTile: Tile) : GameFlow
    data class GameEnded(val tilesLeft: List<TileValue>) : GameFlow
}
