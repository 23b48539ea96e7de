package com.belbetec.playerapp.base.db.entity

import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * The league of a stored sports event, kept as JSON in its checkout row.
 */
@JsonClass(generateAdapter = true)
data class SoccerLeagueEntity(
    val id: String?,
    val displayName: String
) : Serializable
