/*
 * Holds a game configuration parsed from JSON with Moshi, covering wager setups, auto cash-out
 * limits, round timing, report and media settings, theme and multiplier cap.
 */
package com.belbetec.playerapp.base.api.model.woulib

import com.belbetec.common.config.WagerConfigurationResponse
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

/**
 * With generated adapters, absent keys take the Kotlin defaults, while missing non-null fields
 * without defaults fail parsing.
 */
@JsonClass(generateAdapter = true)
data class WoulibConfigurationResponse(
    val wagerConfigurations: List<WagerConfigurationResponse>,
    val numberOfDraws: List<Int>? = emptyList(),
    val defaultAutoCashOut: BigDecimal?,
    val defaultAutoCashOut2: BigDecimal?,
    val minAutoCashOut: BigDecimal?,
    val maxAutoCashOut: BigDecimal?,
    val timeBetweenRounds: Int,
    val timeBetweenMultiplierUpdateMillis: Long,
    val topBetsReportCount: Int? = null,
    val topBetsReportTitle: String? = null,
    val backgroundSoundUrl: String? = null,
    val theme: String? = null,
    val coverImageUrl: String?,
    val maxMultiplier: BigDecimal? = 1000.toBigDecimal(),
) {
    /**
     * These are known values for theme; since it is a plain String, other values are not rejected.
     */
    companion object {
        const val THEME_REGULAR = "REGULAR"
        const val THEME_WOULIB_FESTIVAL = "WOULIB_FESTIVAL"
        const val THEME_WOULIB_TRO_TRO = "WOULIB_TRO_TRO"
    }
}
