/*
 * Solo section: a required list of game settings and an optional cover image URL.
 */
package com.belbetec.playerapp.base.api

import com.belbetec.common.config.GameSettingsResponse
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LotterySoloConfigurationResponse(
    val games: List<GameSettingsResponse>,
    val coverImageUrl: String?
)
