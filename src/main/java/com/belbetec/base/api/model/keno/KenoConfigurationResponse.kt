/*
 * Carries one keno game configuration read from JSON: required id, version, draw counts, wagers
 * and nested multiplier tables, plus three optional fields.
 */
package com.belbetec.base.api.model.keno

import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class KenoConfigurationResponse(
    val id: Int,
    val maximumPrize: Int?,
    val name: String?,
    val numberOfDraws: List<Int>,
    val version: Int,
    val wagersAllowed: List<Int>,
    val defaultWager: Int?,
    val multipliers: Map<Int, Map<Int, BigDecimal>>
)
