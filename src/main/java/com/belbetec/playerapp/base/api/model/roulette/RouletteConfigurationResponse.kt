/*
 * Models the roulette configuration the API returns, read by Moshi; only name, maximumPrize and
 * coverImageUrl may be null or absent.
 */
package com.belbetec.playerapp.base.api.model.roulette

import com.belbetec.common.config.WagerConfigurationResponse
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RouletteConfigurationResponse(
        val id: Int,
        val name: String?,
        val maximumPrize: Int?,
        val numberOfDraws: List<Int>,
        val wagerConfigurations: List<WagerConfigurationResponse>,
        val version: Int,
        val betConfigurations: List<BetConfiguration>,
        val coverImageUrl: String?
) {

    /**
     * Limits for each bet type: pairs a RouletteBetType with its maxBet and multiplier, all three
     * required.
     */
    @JsonClass(generateAdapter = true)
    data class BetConfiguration(
            val betType: RouletteBetType,
            val maxBet: Int,
            val multiplier: Int
    )
}
