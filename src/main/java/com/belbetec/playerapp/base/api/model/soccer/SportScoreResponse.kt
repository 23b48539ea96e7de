package com.belbetec.playerapp.base.api.model.soccer

import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * A score of an event for one period, one value per participant.
 */
@JsonClass(generateAdapter = true)
data class SportScoreResponse(
    val period: String?,
    val participantScores: List<SportParticipantScoreResponse>
) : Serializable
