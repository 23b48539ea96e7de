/*
 * Serializable payload with a game configuration id, its version and a list of KenoBetRequest
 * items.
 */
package com.belbetec.playerapp.base.api.model.keno

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class KenoBetsRequest(
    val gameConfigurationId: Int,
    val gameConfigurationVersion: Int,
    val bets: List<KenoBetRequest>
)
