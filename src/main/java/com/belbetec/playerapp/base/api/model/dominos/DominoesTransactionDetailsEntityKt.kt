/*
 * Maps a dominoes checkout response into a DominoesTransactionDetailsEntity. It reads only the
 * first bet and uses that bet's result tiles to work out which neighbouring tile the winning tile
 * joined. It then computes the display angles for the winning tile and both neighbours.
 */
@file:JvmName("DominoesTransactionDetailsEntityKt")

package com.belbetec.playerapp.base.api.model.dominos

import com.belbetec.base.util.orElse
import com.belbetec.common.api.model.dominos.TileDirection
import com.belbetec.common.api.model.dominos.TileValue
import java.math.BigDecimal

const val DOMINOES_TRANSACTIONS_DETAILS_DB_NAME = "dominoes_transactions_details"

/**
 * The flag passed to calculateAngle is true only when the winning tile was linked to this
 * particular neighbour.
 */
private fun calculateTileAngle(
    neighbor: TileValue,
    tile: TileValue?,
    linkedTo: TileValue?,
    direction: TileDirection,
    twoHeads: Boolean
) = neighbor.calculateAngle(
    tile,
    linkedTo == neighbor,
    direction,
    twoHeads
)

fun DominoesCheckoutDetailsResponse.toEntity(referenceId: String): DominoesTransactionDetailsEntity {
    // Only the first bet is used, so bets must not be empty.
    val bet = bets[0]
    val id = id
    val timestamp = created
    // A null prize is stored as zero.
    val prize = prize ?: BigDecimal.ZERO
    val wager = amount
    val currency = currency
    val multiplier = bet.odd
    val type = bet.details.type
    val tile = bet.result.tile.orElse(TileValue.EMPTY)
    // Index 1 of prevTiles is the left neighbour and index 0 is the right one. A non-null list
    // therefore needs at least two entries.
    val leftTile = bet.result.prevTiles?.get(1).orElse(TileValue.EMPTY)
    val rightTile = bet.result.prevTiles?.first().orElse(TileValue.EMPTY)
    val matchingSide = bet.result.linkedTo
    val prevLeftTileAngle =
        calculateTileAngle(leftTile, tile, matchingSide, TileDirection.LEFT, type == "TWO_HEADED")
    val prevRightTileAngle =
        calculateTileAngle(rightTile, tile, matchingSide, TileDirection.RIGHT, type == "TWO_HEADED")

    // If the linked tile equals both neighbours, LEFT wins because it is checked first. If it
    // matches neither, the result is NONE.
    val side = when (matchingSide) {
        leftTile -> TileDirection.LEFT
        rightTile -> TileDirection.RIGHT
        else -> TileDirection.NONE
    }

    return DominoesTransactionDetailsEntity(
        id = id,
        referenceId = referenceId,
        tileUIData = TileUIData(
            winningTile = tile,
            linkedToTile = matchingSide,
            leftTile = leftTile,
            rightTile = rightTile,
            winningTileAngle = tile.calculateWinningTileAngle(matchingSide, side),
            leftTileAngle = prevLeftTileAngle,
            rightTileAngle = prevRightTileAngle,
        ),
        created = timestamp,
        prize = prize,
        wager = wager,
        multiplier = multiplier,
        currency = currency,
        type = type
    )
}
