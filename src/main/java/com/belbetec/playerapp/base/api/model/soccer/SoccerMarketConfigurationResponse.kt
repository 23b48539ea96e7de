/*
 * A market entry for a soccer configuration. In JSON the market is keyed "m". The nullable fields
 * may be absent, while market and wagerConfigurations are required by the adapter.
 */
package com.belbetec.playerapp.base.api.model.soccer

import com.belbetec.common.api.model.EventPart
import com.belbetec.common.config.Market
import com.belbetec.common.config.WagerConfigurationResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SoccerMarketConfigurationResponse(
    val soloCashOutEnabled: Boolean?,
    @Json(name = "m") val market: Market,
    val eventPart: EventPart?,
    val wagerConfigurations: List<WagerConfigurationResponse>,
    val sport: String?,
)
