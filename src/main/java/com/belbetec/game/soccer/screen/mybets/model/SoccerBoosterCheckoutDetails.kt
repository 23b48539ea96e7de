package com.belbetec.game.soccer.screen.mybets.model

import com.belbetec.base.util.orElse
import com.belbetec.common.api.model.Outcome
import com.belbetec.common.api.model.SoccerBetResult
import com.belbetec.common.api.model.SoccerCheckoutStatus
import com.belbetec.common.config.DrawDateTimeResponse
import com.belbetec.common.config.LotteryResponse
import com.belbetec.common.config.Market
import com.belbetec.common.config.Sport
import com.belbetec.game.soccer.data.SportEvent
import com.belbetec.game.soccer.data.team1Name
import com.belbetec.game.soccer.data.team2Name
import com.belbetec.playerapp.base.db.entity.SoccerCheckoutBetStatus
import java.math.BigDecimal
import java.util.Date

/**
 * Amount, prize and status exist both here for the whole checkout and on each Bet. Prize is
 * nullable at both levels.
 */
data class SoccerBoosterCheckoutDetails(
        val acceptOddsChanges: Boolean?,
        val amount: BigDecimal,
        val betTransactionId: Long?,
        val bets: List<Bet>,
        val created: Date,
        val id: Long,
        val prize: BigDecimal?,
        val status: SoccerCheckoutStatus,
        val betTransactionUuid: String?,
        val winTransactionUuid: String?
) : SoccerTeamsHolder {
    /**
     * Team names and sport come from the first bet only, so events of later bets are not reflected
     * here. With no bets the chain is null and orElse receives "--".
     */
    override val team1Name: String
        get() = bets.firstOrNull()?.event?.team1Name.orElse("--")
    /**
     * Uses the same first bet as team1Name, so both names always describe one event.
     */
    override val team2Name: String
        get() = bets.firstOrNull()?.event?.team2Name.orElse("--")
    /**
     * With no bets the value passed to orElse is Sport.Football, so an empty checkout still
     * reports a sport.
     */
    override val sport: Sport
        get() = bets.firstOrNull()?.event?.sport.orElse(Sport.Football)

    data class Bet(
            val amount: BigDecimal,
            val created: Date,
            val id: Long,
            val odd: BigDecimal,
            val oddDetails: OddDetails,
            val prize: BigDecimal?,
            val refundTransactionUuid: String?,
            val status: SoccerCheckoutBetStatus,
            val updatedOdd: BigDecimal?,
            val event: SportEvent,
            val lotteryBooster: LotteryBooster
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
            val handicap: BigDecimal?
    )

    data class LotteryBooster(
            val draw: LotteryDraw,
            val number: String,
            val lotteryM1: BigDecimal,
            val lotteryM2: BigDecimal,
            val lotteryM3: BigDecimal,
            val betResult1: SoccerBetResult?,
            val betResult2: SoccerBetResult?,
            val betResult3: SoccerBetResult?
    )

    data class LotteryDraw(
            val id: Long,
            val lottery: LotteryResponse,
            val drawDate: DrawDateTimeResponse,
            val winningNumber: String?
    )
}
