/*
 * A named group of sport events; both fields are required.
 */
package com.belbetec.playerapp.base.api.model.soccer

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SportGroupResponse(
        val name: String,
        val sportEvents: List<SportEventResponse>
)
