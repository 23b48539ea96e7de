/*
 * Holds a dice-roll configuration as read by the Moshi adapters; the nullable properties may be
 * null or absent in JSON, while every non-null one must be present.
 */
package com.belbetec.playerapp.base.api.model.diceroll

import com.belbetec.common.config.WagerConfigurationResponse
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class DiceRollConfigurationResponse(
    val id: Int,
    val name: String?,
    val backgroundSoundUrl: String?,
    val coverImageUrl: String?,
    val order: Int,
    val active: Boolean,
    val roundDurationMillis: Long,
    val topBetsReportCount: Int,
    val tenantId: String?,
    val wagerConfigurations: List<WagerConfigurationResponse>,
    val payouts: List<Payout>,
) {
    /**
     * Pairs a match count with the BigDecimal multiplier paid for it.
     */
    @JsonClass(generateAdapter = true)
    data class Payout(
        val matchCount: Int,
        val multiplier: BigDecimal,
    )
}
