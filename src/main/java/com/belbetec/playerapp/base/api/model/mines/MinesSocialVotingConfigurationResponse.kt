/*
 * Holds a mines voting configuration that Moshi decodes through a generated adapter. The non-null
 * properties must be present in the JSON, while nullable ones such as name or topBetsReportCount
 * may be null.
 */
package com.belbetec.playerapp.base.api.model.mines

import com.belbetec.common.config.WagerConfigurationResponse
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class MinesSocialVotingConfigurationResponse(
    val id: Int,
    val name: String?,
    val active: Boolean,
    val coverImageUrl: String?,
    val wagerConfigurations: List<WagerConfigurationResponse>,
    val beforeRoundDurationMillis: Long,
    val stepDurationMillis: Long,
    val voteDurationMillis: Long,
    val tenantId: String,
    val topBetsReportCount: Int?,
    val cols: Int,
    val rows: Int,
    val mines: Int,
    val backgroundSoundUrl: String?,
    val payouts: List<Payout>,
) {
    /**
     * Each payout pairs a multiplier with an uncovered-cell count, and both values are required.
     */
    @JsonClass(generateAdapter = true)
    data class Payout(
        val multiplier: BigDecimal,
        val uncoveredCellsCount: Int,
    )
}
