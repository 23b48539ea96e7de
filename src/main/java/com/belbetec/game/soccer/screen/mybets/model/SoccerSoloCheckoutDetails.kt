package com.belbetec.game.soccer.screen.mybets.model

import com.belbetec.common.api.model.Outcome
import com.belbetec.common.api.model.SoccerCheckoutStatus
import com.belbetec.common.config.Market
import com.belbetec.common.config.Sport
import com.belbetec.game.soccer.data.SportEvent
import com.belbetec.game.soccer.data.team1Name
import com.belbetec.game.soccer.data.team2Name
import com.belbetec.playerapp.base.api.model.soccer.SoccerCashOutStatus
import com.belbetec.playerapp.base.db.entity.SoccerCheckoutBetStatus
import java.math.BigDecimal
import java.util.Date

/**
 * Equality and copy cover every constructor field; bets is compared element by element.
 */
data class SoccerSoloCheckoutDetails(
    val id: Long,
    val betTransactionId: Long?,
    val amount: BigDecimal,
    val prize: BigDecimal,
    val bets: List<Bet>,
    val event: SportEvent,
    val created: Date,
    val status: SoccerCheckoutStatus,
) : SoccerTeamsHolder {

    /**
     * Team names and sport are read from event on each access rather than stored, so they always
     * match the event this checkout holds.
     */
    override val team1Name get() = event.team1Name
    override val team2Name get() = event.team2Name
    override val sport: Sport get() = event.sport

    /**
     * Only market is required; every other field may be null, so readers must handle absent
     * values.
     */
    data class OddDetails(
        val playerId: String?,
        val playerName: String?,
        val awayScore: Int?,
        val homeScore: Int?,
        val margin: Int?,
        val market: Market,
        val outcome: Outcome?,
        val total: Double?,
        val handicap: BigDecimal?,
    )

    /**
     * Each transaction UUID is nullable on its own.
     */
    data class Bet(
        val id: Long,
        val amount: BigDecimal,
        val cashOutAmount: BigDecimal?,
        val cashedOutAmount: BigDecimal?,
        val cashOutMultiplier: BigDecimal?,
        val cashOutStatus: SoccerCashOutStatus,
        val odd: BigDecimal,
        val updatedOdd: BigDecimal?,
        val prize: BigDecimal?,
        val status: SoccerCheckoutBetStatus,
        val betTransactionUuid: String?,
        val winTransactionUuid: String?,
        val cashOutTransactionUuid: String?,
        val refundTransactionUuid: String?,
        val oddDetails: OddDetails,
    )
}
