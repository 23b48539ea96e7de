/*
 * Models a scheduled game event whose payload carries the game id, the myBets list, and the close
 * and draw times as Date values.
 */
package com.belbetec.common.api.model.bingo

import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class BingoGameScheduledEvent(
    val type: String,
    val payload: Payload,
) {
    @JsonClass(generateAdapter = true)
    data class Payload(
        val gameId: String,
        val myBets: List<BingoBet>,
        val closeTime: Date,
        val drawTime: Date,
    )
}
