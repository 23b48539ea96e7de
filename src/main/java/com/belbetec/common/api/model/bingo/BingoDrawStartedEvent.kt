/*
 * Models the BINGO draw-start event as a type string plus a payload, with Moshi generating the
 * adapters that read and write it.
 */
package com.belbetec.common.api.model.bingo

import com.squareup.moshi.JsonClass

/**
 * Событие начала тиража BINGO.
 */
@JsonClass(generateAdapter = true)
data class BingoDrawStartedEvent(
    val type: String,
    val payload: Payload
) {
    /**
     * Only winningNumbers may be null; its adapter throws when any other field is null or absent.
     */
    @JsonClass(generateAdapter = true)
    data class Payload(
        val gameId: String,
        val myBets: List<BingoBet>,
        val winningNumbers: List<Int>?,
        val betsCount: Int,
        val usersCount: Int,
        val closeTime: java.util.Date,
        val winningBets: List<BingoBet>
    )
}
