package com.belbetec.playerapp.base.db.entity

import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * One participant's score within a SportScoreEntity.
 */
@JsonClass(generateAdapter = true)
data class SportParticipantScoreEntity(
    val participantId: String,
    val value: Int
) : Serializable
