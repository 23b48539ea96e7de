/*
 * Models the BINGO game-end event: a type string plus a payload carrying the game id, nullable
 * winning numbers and myBets, with Moshi generating the adapters.
 */
package com.belbetec.common.api.model.bingo

import com.squareup.moshi.JsonClass

/**
 * Событие окончания игры BINGO.
 */
@JsonClass(generateAdapter = true)
data class BingoGameEndedEvent(
    val type: String,
    val payload: Payload
) {
    @JsonClass(generateAdapter = true)
    data class Payload(
        val gameId: String,
        val winningNumbers: List<Int>?,
        val myBets: List<BingoBet>
    )
}
