/*
 * Bundles the tile dimensions, a mask and a mutable list of placed dominoes.
 */
package com.belbetec.common.api.model.dominos

data class GameData(
    val tile: TileDimensions,
    val mask: Mask,
    val placed: MutableList<Domino>
)
