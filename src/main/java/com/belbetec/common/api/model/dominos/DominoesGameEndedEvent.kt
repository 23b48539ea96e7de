/*
 * Describes a game-ended message: a type string plus a payload with a gameId and a list of
 * TileValue entries.
 */
package com.belbetec.common.api.model.dominos

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DominoesGameEndedEvent(
    val type: String,
    val payload: Payload,
) {
    @JsonClass(generateAdapter = true)
    data class Payload(
        val gameId: String,
        val tilesLeft: List<TileValue>,
    )
}
