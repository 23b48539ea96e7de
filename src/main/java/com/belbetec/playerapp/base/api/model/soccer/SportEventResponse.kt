/*
 * Immutable model of one sporting event read from JSON by the generated Moshi adapter. Its six
 * non-null properties must appear in the payload. Nullable ones may be absent. Serializable lets
 * instances pass through Java serialization.
 */
package com.belbetec.playerapp.base.api.model.soccer

import com.squareup.moshi.JsonClass

import java.io.Serializable
import java.util.Date

@JsonClass(generateAdapter = true)
data class SportEventResponse(
    val id: Int,
    val league: SportLeagueResponse,
    val location: SportLocationResponse?,
    val minute: Int?,
    val second: Int?,
    val odds: List<SportOddResponse>,
    val start: Date,
    val status: String,
    val featured: Boolean?,
    val updated: Date?,
    val period: String?,
    val inplayOddsAvailable: Boolean?,
    val sport: String?,
    val participants: List<SportParticipantResponse>,
    val currentScore: SportScoreResponse?,
    val scores: List<SportScoreResponse>?
) : Serializable
