/*
 * One participant's score as an Int, paired with a participantId string.
 */
package com.belbetec.playerapp.base.api.model.soccer

import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class SportParticipantScoreResponse(
    val participantId: String,
    val value: Int
) : Serializable
