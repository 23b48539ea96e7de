/*
 * Holds a result update: a type string and a payload with a game id and possibly null winning
 * numbers.
 */
package com.belbetec.common.api.model.bingo

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BingoGameResultUpdated(
    val type: String,
    val payload: Payload,
) {
    @JsonClass(generateAdapter = true)
    data class Payload(
        val gameId: String,
        val winningNumbers: List<Int>?,
    )

}
