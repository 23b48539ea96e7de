/*
 * Describes one soccer market's settings: optional boost and cash-out flags, cash-out margin and
 * event part, plus a required market and wager configuration list. JSON names match the property
 * names except market, which is read from "m".
 */
package com.belbetec.playerapp.base.api.model.soccer

import com.belbetec.common.api.model.EventPart
import com.belbetec.common.config.Market
import com.belbetec.common.config.WagerConfigurationResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class SoccerMarketConfiguration(
        val boostEnabled: Boolean?,
        val cashOutEnabled: Boolean?,
        val cashOutMargin: BigDecimal?,
        @Json(name = "m") val market: Market,
        val eventPart: EventPart?,
        val wagerConfigurations: List<WagerConfigurationResponse>
)
