/*
 * Carries a game configuration's id and version, plus the list of table requests.
 */
package com.belbetec.playerapp.base.api.model.roulette

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RouletteBetsRequest(
    val gameConfigurationId: Int,
    val gameConfigurationVersion: Int,
    val tables: List<RouletteTableRequest>
)
