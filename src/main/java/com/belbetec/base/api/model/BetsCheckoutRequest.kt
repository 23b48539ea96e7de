/*
 * Request body pairing a list of bet checkouts with one draw id.
 */
package com.belbetec.base.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BetsCheckoutRequest(
  val bets: List<BetCheckoutRequest>,
  val drawId: Long,
)
