/*
 * Holds one soccer checkout record with its amounts, status and creation time, plus a nested
 * snapshot of the event, including league, odds, participants and live score.
 */
package com.belbetec.playerapp.base.db.entity

import com.belbetec.common.api.model.SoccerCheckoutStatus
import com.belbetec.playerapp.base.api.model.soccer.SportOddResponse
import com.squareup.moshi.JsonClass

import java.math.BigDecimal
import java.util.Date

/**
 * betTransactionId is nullable, so a record can exist with no linked transaction.
 */
data class SoccerCheckoutDetailsEntity(
    val id: Long,
    val betTransactionId: Long?,
    val amount: BigDecimal,
    val prize: BigDecimal,
    val event: EventInfo,
    val created: Date,
    val status: SoccerCheckoutStatus,
) {
    /**
     * Only EventInfo gets a Moshi-generated adapter, so the event can be converted to and from
     * JSON by itself.
     */
    @JsonClass(generateAdapter = true)
    data class EventInfo(
        val id: Int,
        val league: SoccerLeagueEntity,
        val location: SoccerLocationEntity?,
        val odds: List<SportOddResponse>,
        val minute: Int?,
        val second: Int?,
        val start: Date,
        val status: String,
        val sport: String?,
        val period: String?,
        val inplayOddsAvailable: Boolean,
        val updateCount: Int,
        val featured: Boolean?,
        val participants: List<SportParticipantEntity>,
        val currentScore: SportScoreEntity?,
    )
}
