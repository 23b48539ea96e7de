package com.belbetec.game.soccer.screen.mybets.model

import com.belbetec.common.api.model.Outcome
import com.belbetec.common.api.model.SoccerBetResult
import com.belbetec.common.api.model.SoccerCheckoutStatus
import com.belbetec.common.config.Market
import com.belbetec.common.config.Sport
import com.belbetec.game.soccer.data.SportEvent
import com.belbetec.game.soccer.data.team1Name
import com.belbetec.game.soccer.data.team2Name
import com.belbetec.playerapp.base.api.model.soccer.SoccerCashOutStatus
import com.belbetec.playerapp.base.db.entity.SoccerCheckoutBetStatus
import com.squareup.moshi.Json
import java.math.BigDecimal
import java.util.Date

data class SoccerComboCheckoutDetails(
    val id: Long,
    val amount: BigDecimal,
    val betTransactionId: Long?,
    val bets: List<Bet>,
    val betsInCombo: Int,
    val betsToWin: Int,
    val cashOutAmount: BigDecimal?,
    val cashOutMultiplier: BigDecimal?,
    val cashOutStatus: SoccerCashOutStatus,
    val cashOutTransactionUuid: String?,
    val cashedOutAmount: BigDecimal?,
    val odd: BigDecimal?,
    val prize: BigDecimal?,
    val refundTransactionUuid: String?,
    val status: SoccerCheckoutStatus,
    val winTransactionUuid: String?,
    val created: Date,
    val insurance: Insurance?,
    val refundAmount: BigDecimal?,
    val refundFactor: BigDecimal?,
    val refundReason: String?,
) {
    /**
     * True only when refundReason is exactly "insurance" (case-sensitive); a non-null insurance
     * alone does not make this true.
     */
    val isInsured: Boolean
        get() = refundReason == "insurance"

    /**
     * One selection of the combo. Its market is read from the JSON key "m", so renaming the
     * property keeps the mapping. Team names and sport are read from event.
     */
    data class Bet(
        val id: Long,
        val event: SportEvent,
        @Json(name = "m")
        val market: Market,
        val odd: BigDecimal,
        val updatedOdd: BigDecimal?,
        val oddDetails: OddDetails,
        val status: SoccerCheckoutBetStatus,
    ) : SoccerTeamsHolder {
        override val team1Name: String
            get() = event.team1Name

        override val team2Name: String
            get() = event.team2Name

        override val sport: Sport
            get() = event.sport
    }

    /**
     * Every field but id is nullable, so callers must handle a record with no price, factor or
     * refund flag.
     */
    data class Insurance(
        val id: Long,
        val optionId: String?,
        val refundAvailable: Boolean?,
        val insurancePrice: BigDecimal?,
        val refundFactor: BigDecimal?
    )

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
        val oddStatus: SoccerBetResult?,
    )
}
