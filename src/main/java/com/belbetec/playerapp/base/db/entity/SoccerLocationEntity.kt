package com.belbetec.playerapp.base.db.entity

import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * The location (country or region) of a stored sports event, kept as JSON in its checkout row.
 */
@JsonClass(generateAdapter = true)
data class SoccerLocationEntity(
    val id: String?,
    val name: String
) : Serializable
