/*
 * Holds a configuration payload: an active flag, wager configurations, a game, and nine BigDecimal
 * values p1p1m through p3p3m. Moshi generates its adapter, and because every property is
 * non-nullable, each one must be present and non-null.
 */
package com.belbetec.playerapp.base.api.model.tirajmix

import com.belbetec.common.api.model.TirajMixGame
import com.belbetec.common.config.WagerConfigurationResponse
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class TirajMixConfigurationResponse(
    val active: Boolean,
    val wagerConfigurations: List<WagerConfigurationResponse>,
    val game: TirajMixGame,
    val p1p1m: BigDecimal,
    val p1p2m: BigDecimal,
    val p1p3m: BigDecimal,
    val p2p1m: BigDecimal,
    val p2p2m: BigDecimal,
    val p2p3m: BigDecimal,
    val p3p1m: BigDecimal,
    val p3p2m: BigDecimal,
    val p3p3m: BigDecimal,
)
