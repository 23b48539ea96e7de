/*
 * Holds the Marriage Plus configuration: an active flag, the wager configurations, the game and a
 * BigDecimal m1, all of them required.
 */
package com.belbetec.playerapp.base.api.model.marriageplus

import com.belbetec.common.api.model.TirajMixGame
import com.belbetec.common.config.WagerConfigurationResponse
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class MarriagePlusConfigurationResponse(
  val active: Boolean,
  val wagerConfigurations: List<WagerConfigurationResponse>,
  val game: TirajMixGame,
  val m1: BigDecimal
)
