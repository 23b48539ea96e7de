package com.belbetec.playerapp.base.db.entity

import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * A team or player of a sports event; type tells the home side from the away side.
 */
@JsonClass(generateAdapter = true)
data class SportParticipantEntity(
    val id: String,
    val name: String,
    val type: String
) : Serializable
