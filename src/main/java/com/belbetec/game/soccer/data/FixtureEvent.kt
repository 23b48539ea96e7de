/*
 * Moshi-mapped model of a fixture event: an eventType string plus one Event with score, id,
 * minute, second, period, status and odds, where only score, minute, period and second may be
 * null.
 */
package com.belbetec.game.soccer.data

import com.belbetec.playerapp.base.api.model.soccer.SportOddResponse
import com.belbetec.playerapp.base.api.model.soccer.SportScoreResponse
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FixtureEvent(
        val data: Event,
        val eventType: String
) {
    @JsonClass(generateAdapter = true)
    data class Event(
            val currentScore: SportScoreResponse?,
            val id: Int,
            val minute: Int?,
            val odds: List<SportOddResponse>,
            val period: String?,
            val second: Int?,
            val status: String
    )
}
