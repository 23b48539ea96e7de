/*
 * One slots configuration group: an id, an optional cover image URL and order, and its list of
 * games.
 */
package com.belbetec.playerapp.base.api.model.slots

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class SlotsConfigurationsResponse(
    val id: String,
    val coverImageUrl: String?,
    val order: Int?,
    val games: List<SlotsConfigurationResponse>
)
