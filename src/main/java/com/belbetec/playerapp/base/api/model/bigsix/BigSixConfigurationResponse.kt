/*
 * Holds one Big Six configuration decoded from JSON. The id, name, wager configurations, draws and
 * version are required, while the prize cap, bet rows and cover image may be null.
 */
package com.belbetec.playerapp.base.api.model.bigsix

import com.belbetec.common.config.WagerConfigurationResponse
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BigSixConfigurationResponse(
    val id: Int,
    val name: String,
    val wagerConfigurations: List<WagerConfigurationResponse>,
    val maximumPrize: Int?,
    val numberOfDraws: List<Int>,
    val version: Int,
    val betConfigurations: List<BetConfiguration>?,
    val coverImageUrl: String?,
) {
    /**
     * One row per symbol, in which maxBet and multiplier are both required integers.
     */
    @JsonClass(generateAdapter = true)
    data class BetConfiguration(
        val symbol: String,
        val maxBet: Int,
        val multiplier: Int,
    )
}
