/*
 * Pairs a list of bet entries with one draw id for Moshi JSON.
 */
package com.belbetec.playerapp.base.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BetsCheckoutRequest(
    val bets: List<BetCheckoutRequest>,
    val drawId: Long
)
