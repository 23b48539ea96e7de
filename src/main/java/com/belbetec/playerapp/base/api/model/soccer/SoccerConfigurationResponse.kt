/*
 * A configuration payload in which wager configurations are required, while market configurations
 * and the cover image URL may be null.
 */
package com.belbetec.playerapp.base.api.model.soccer

import com.belbetec.common.config.WagerConfigurationResponse
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SoccerConfigurationResponse(
    val marketConfigurations: List<SoccerMarketConfigurationResponse>?,
    val wagerConfigurations: List<WagerConfigurationResponse>,
    val coverImageUrl: String?,
)
