package com.belbetec.base.api.model.roulette

import com.squareup.moshi.JsonClass

/**
 * Запрос со ставками рулетки для конфигурации игры
 */
@JsonClass(generateAdapter = true)
data class RouletteBetsRequest(
    val gameConfigurationId: Int,
    val gameConfigurationVersion: Int,
    val tables: List<RouletteTableRequest>
)
