package com.belbetec.playerapp.base.api.model.keno

import com.belbetec.common.config.WagerConfigurationResponse
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

/**
 * Response model for Keno Game Configuration.
 */
@JsonClass(generateAdapter = true)
data class KenoConfigurationResponse(
    val id: Int,
    val version: Int,
    val name: String?,
    val wagerConfigurations: List<WagerConfigurationResponse>,
    val numberOfDraws: List<Int>,
    val multipliers: Map<Int, Map<Int, BigDecimal>>,
    val coverImageUrl: String?
)
