/*
 * Four required team name strings, mapped to and from JSON through Moshi.
 */
package com.belbetec.playerapp.base.config.remote

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TeamNameMapping(
    val fullName: String,
    val abbreviation: String,
    val cityName: String,
    val teamName: String
)
