/*
 * Response model for a roulette game configuration, parsed through a Moshi-generated adapter: id,
 * version and the three lists are non-null, while name, defaultWager and maximumPrize may be null.
 */
package com.belbetec.base.api.model.roulette

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RouletteConfigurationResponse(
    val id: Int,
    val name: String?,
    val defaultWager: Int?,
    val maximumPrize: Int?,
    val numberOfDraws: List<Int>,
    val wagersAllowed: List<Int>,
    val version: Int,
    val betConfigurations: List<BetConfiguration>
) {

    @JsonClass(generateAdapter = true)
    data class BetConfiguration (
        val betType: RouletteBetType,
        val maxBet: Int,
        val multiplier: Int
    )
}
