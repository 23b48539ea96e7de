/*
 * Describes one bingo game's setup for Moshi's generated adapter: wagers, currency, round timings,
 * payout patterns and checkout limits. When keys are omitted, the lists default to empty and
 * minCardsPerCheckout defaults to 1. A companion holds an inactive fallback configuration.
 */
package com.belbetec.common.api.model.bingo

import com.belbetec.common.config.WagerConfigurationResponse
import com.squareup.moshi.JsonClass
import java.math.BigDecimal
import java.util.Date

@JsonClass(generateAdapter = true)
data class BingoConfigurationResponse(
        val id: Int?,
        val tenantId: String?,
        val name: String?,
        val coverImageUrl: String?,
        val order: Int? = null,
        val backgroundSoundUrl: String? = null,
        val active: Boolean,
        val wagersAllowed: List<BigDecimal> = listOf(),
        val defaultWager: BigDecimal?,
        val currency: String?,
        val wagerConfigurations: List<WagerConfigurationResponse> = listOf(),
        val roundDurationMillis: Long?,
        val resultDrawingDurationMillis: Long?,
        val payoutConfiguration: List<WinningPattern> = listOf(),
        val topBetsReportCount: Int?,
        val maxCardsPerCheckout: Int? = null,
        val minCardsPerCheckout: Int = 1,
        val created: Date?
){
    companion object{
        /**
         * Fallback with active false, empty lists, minCardsPerCheckout 1 and every other nullable
         * field null. Because it lives in a companion, one shared instance serves all callers.
         */
        val defaultBingoConfiguration = BingoConfigurationResponse(
                id = null,
                tenantId = null,
                name = null,
                coverImageUrl = null,
                order = null,
                backgroundSoundUrl = null,
                active = false,
                defaultWager = null,
                currency = null,
                roundDurationMillis = null,
                resultDrawingDurationMillis = null,
                topBetsReportCount = null,
                created = null
        )
    }

    /**
     * Pairs a winning combination type with the multiplier it pays. Both are non-null with no
     * default, so the generated adapter rejects an entry that lacks either one.
     */
    @JsonClass(generateAdapter = true)
    data class WinningPattern(
            val pattern: BingoWinningCombinationType,
            val multiplier: BigDecimal
    )
}
