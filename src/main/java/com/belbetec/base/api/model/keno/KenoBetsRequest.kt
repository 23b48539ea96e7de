/*
 * Holds a game configuration id and version plus the bets, mapped to JSON by Moshi.
 */
package com.belbetec.base.api.model.keno

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class KenoBetsRequest(
    val gameConfigurationId: Int,
    val gameConfigurationVersion: Int,
    val bets: List<KenoBetRequest>
)
