/*
 * Holds the tirajMix section: a required list of TirajMixConfigurationResponse games and an
 * optional cover image URL.
 */
package com.belbetec.playerapp.base.api

import com.belbetec.playerapp.base.api.model.tirajmix.TirajMixConfigurationResponse
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LotteryTirajMixConfigurationResponse(
    val games: List<TirajMixConfigurationResponse>,
    val coverImageUrl: String?
)
