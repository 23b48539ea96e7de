/*
 * Describes one soccer selection inside a combo checkout as an immutable value, pairing an event
 * snapshot with the odd, a nullable updated odd, nullable market parameters, and the selection's
 * status and result.
 */
package com.belbetec.playerapp.base.db.entity

import com.belbetec.common.api.model.Outcome
import com.belbetec.common.api.model.SoccerBetResult
import com.belbetec.common.config.Market
import com.squareup.moshi.JsonClass
import java.math.BigDecimal
import java.util.Date

/**
 * Data class equality covers every field, so two copies differing only in updatedOdd or status
 * compare unequal.
 */
data class SoccerComboCheckoutBetEntity(
    val id: Long,
    val checkoutId: Long,
    val event: EventInfo,
    val odd: BigDecimal,
    val updatedOdd: BigDecimal?,
    val playerId: String?,
    val playerName: String?,
    val awayScore: Int?,
    val homeScore: Int?,
    val margin: Int?,
    val market: Market,
    val outcome: Outcome?,
    val total: Double?,
    val handicap: BigDecimal?,
    val status: SoccerCheckoutBetStatus,
    val result: SoccerBetResult?
) {
    /**
     * Moshi generates a JSON adapter for this class at build time, so its property names set the
     * JSON keys.
     */
    @JsonClass(generateAdapter = true)
    data class EventInfo(
        val id: Int,
        val league: SoccerLeagueEntity,
        val location: SoccerLocationEntity?,
        val minute: Int?,
        val second: Int?,
        val start: Date,
        val status: String,
        val sport: String?,
        val period: String?,
        val participants: List<SportParticipantEntity>,
        val currentScore: SportScoreEntity?
    )
}
