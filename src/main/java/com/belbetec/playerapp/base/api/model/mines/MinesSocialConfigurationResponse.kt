/*
 * Holds one Mines game configuration read from JSON: grid size as cols and rows, a mine count,
 * timings in milliseconds, wager settings and a payout table.
 */
package com.belbetec.playerapp.base.api.model.mines

import com.belbetec.common.config.WagerConfigurationResponse
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class MinesSocialConfigurationResponse(
    val id: Int,
    val name: String?,
    val active: Boolean,
    val coverImageUrl: String?,
    val wagerConfigurations: List<WagerConfigurationResponse>,
    val beforeRoundDurationMillis: Long,
    val stepDurationMillis: Long,
    val tenantId: String,
    val topBetsReportCount: Int?,
    val cols: Int,
    val rows: Int,
    val mines: Int,
    val backgroundSoundUrl: String?,
    val payouts: List<Payout>
) {

    /**
     * Pairs a number of uncovered cells with its multiplier, kept as BigDecimal rather than a
     * binary floating type.
     */
    @JsonClass(generateAdapter = true)
    data class Payout(val multiplier: BigDecimal, val uncoveredCellsCount: Int)
}
