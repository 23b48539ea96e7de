/*
 * Holds the per-game configuration sections decoded from one JSON object. Every section is
 * nullable, so a response may carry any subset of the games and leave the rest null.
 */
package com.belbetec.playerapp.base.api

import com.belbetec.playerapp.base.api.model.bigsix.BigSixConfigurationResponse
import com.belbetec.playerapp.base.api.model.keno.KenoConfigurationResponse
import com.belbetec.playerapp.base.api.model.roulette.RouletteConfigurationResponse
import com.belbetec.playerapp.base.api.model.slots.SlotsConfigurationsResponse
import com.belbetec.playerapp.base.api.model.soccer.SoccerConfigurationResponse
import com.belbetec.playerapp.base.api.model.woulib.WoulibConfigurationResponse
import com.squareup.moshi.JsonClass

/**
 * With generateAdapter set, Moshi uses the UnifiedConfigurationResponseJsonAdapter class, so its
 * key names and field order must stay in step with this constructor.
 */
@JsonClass(generateAdapter = true)
data class UnifiedConfigurationResponse(
    val lottery: LotteryConfigurationResponse?,
    val keno: KenoConfigurationResponse?,
    val soccer: SoccerConfigurationResponse?,
    val roulette: RouletteConfigurationResponse?,
    val miniRoulette: RouletteConfigurationResponse?,
    val grandou: BigSixConfigurationResponse?,
    val woulib: WoulibConfigurationResponse?,
    val slotsOld: SlotsConfigurationsResponse?
)
