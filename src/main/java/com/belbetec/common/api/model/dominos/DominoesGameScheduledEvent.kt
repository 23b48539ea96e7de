/*
 * Models an event as a type string plus a payload carrying a game id, a start time and a now
 * timestamp.
 */
package com.belbetec.common.api.model.dominos

import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class DominoesGameScheduledEvent(
    val type: String,
    val payload: Payload
) {
    @JsonClass(generateAdapter = true)
    data class Payload(
        val gameId: String,
        val startTime: Date,
        val now: Date
    )
}
