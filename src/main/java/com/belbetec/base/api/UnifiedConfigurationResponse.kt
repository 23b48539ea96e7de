/*
 * Holds the configuration for every game at once, with each section nullable because the server
 * may omit it.
 */
package com.belbetec.base.api

import com.belbetec.base.api.model.DrawConfigResponse
import com.belbetec.base.api.model.keno.KenoConfigurationResponse
import com.belbetec.base.api.model.roulette.RouletteConfigurationResponse
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class UnifiedConfigurationResponse(
    val lottery: List<DrawConfigResponse>?,
    val keno: KenoConfigurationResponse?,
    val roulette: RouletteConfigurationResponse?,
    val miniRoulette: RouletteConfigurationResponse?
)
