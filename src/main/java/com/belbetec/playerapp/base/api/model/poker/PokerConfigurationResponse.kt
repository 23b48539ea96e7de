/*
 * Poker configuration decoded by Moshi, with a required integer id, an optional name and a
 * required list of wager configurations.
 */
package com.belbetec.playerapp.base.api.model.poker

import com.belbetec.common.config.WagerConfigurationResponse
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PokerConfigurationResponse(
  val id: Int,
  val name: String?,
  val wagerConfigurations: List<WagerConfigurationResponse>
)
