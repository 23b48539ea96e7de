/*
 * Serializable league read from JSON: id and tag may be null, displayName may not.
 */
package com.belbetec.playerapp.base.api.model.soccer

import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class SportLeagueResponse(
    val id: String?,
    val tag: String?,
    val displayName: String
) : Serializable
