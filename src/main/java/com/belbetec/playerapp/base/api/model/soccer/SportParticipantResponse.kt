/*
 * Holds an event participant's id, name and type as required, non-null strings.
 */
package com.belbetec.playerapp.base.api.model.soccer

import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class SportParticipantResponse(
        val id: String,
        val name: String,
        val type: String
) : Serializable
