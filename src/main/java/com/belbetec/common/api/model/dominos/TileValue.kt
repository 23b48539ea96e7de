/*
 * Wraps a tile code string and reads its two face digits from fixed character positions. From
 * these, the two angle methods pick a rotation in degrees by checking which face matches a
 * neighbouring tile. calculateAngle gives doubles 0 and signs the 90 by direction, linked side and
 * isDekabes. calculateWinningTileAngle gives doubles 90 and flips the sign only for RIGHT or LEFT.
 * A code shorter than three characters, or with a non-digit at index 1 or 2, throws when a number
 * is read.
 */
package com.belbetec.common.api.model.dominos

import com.squareup.moshi.JsonClass
import kotlin.jvm.JvmInline

@JsonClass(generateAdapter = true)
@JvmInline
value class TileValue(val value: String) {

    val topNumber: Int
        get() = value[1].digitToInt()

    val bottomNumber: Int
        get() = value[2].digitToInt()

    fun calculateAngle(
        otherTile: TileValue?,
        isLinkedTo: Boolean,
        tileDirection: TileDirection = TileDirection.NONE,
        isDekabes: Boolean,
    ): Float {
        // Sign of the rotation, depending on the layout direction and the linked side
        fun getDirectionMultiplier(
            previousTileDirection: TileDirection,
            isLinkedTop: Boolean,
            isDekabes: Boolean,
        ): Int {
            // True when the direction is LEFT and the link is not on top, or when the direction is
            // not LEFT and the link is on top.
            val predicate = previousTileDirection == TileDirection.LEFT && !isLinkedTop ||
                    previousTileDirection != TileDirection.LEFT && isLinkedTop
            val result = if (predicate) 1 else -1
            // isDekabes inverts whichever sign the predicate chose.
            return if (isDekabes) result * -1 else result
        }

        val startAngle = 90f
        // The top face is tested before the bottom face, so it decides the sign when both faces
        // match the other tile.
        return if (topNumber == bottomNumber) {
            0f
        } else if (otherTile != null && topNumber == otherTile.topNumber ||
            otherTile != null && topNumber == otherTile.bottomNumber
        ) {
            // Example: direction RIGHT, isLinkedTo true, isDekabes false gives predicate true,
            // multiplier 1, so 90.
            startAngle * getDirectionMultiplier(tileDirection, isLinkedTo, isDekabes)
        } else if (otherTile != null && bottomNumber == otherTile.topNumber ||
            otherTile != null && bottomNumber == otherTile.bottomNumber
        ) {
            startAngle * -1 * getDirectionMultiplier(
                tileDirection, isLinkedTo, isDekabes
            )
        } else {
            // Also reached when otherTile is null.
            startAngle
        }
    }

    fun calculateWinningTileAngle(
        otherTile: TileValue?,
        tileDirection: TileDirection = TileDirection.NONE,
    ): Float {
        val startAngle = 90f
        return if (topNumber == bottomNumber) {
            startAngle
        } else if (otherTile != null && topNumber == otherTile.topNumber ||
            otherTile != null && topNumber == otherTile.bottomNumber
        ) {
            // Example: top face matches and direction RIGHT gives -90; any other direction gives
            // 90.
            if (tileDirection == TileDirection.RIGHT) -startAngle else startAngle
        } else if (otherTile != null && bottomNumber == otherTile.topNumber ||
            otherTile != null && bottomNumber == otherTile.bottomNumber
        ) {
            if (tileDirection == TileDirection.LEFT) -startAngle else startAngle
        } else {
            startAngle
        }
    }

    companion object {

        val EMPTY = TileValue("T77")
    }
}
