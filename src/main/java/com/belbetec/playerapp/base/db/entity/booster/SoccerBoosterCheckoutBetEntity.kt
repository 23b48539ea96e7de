/*
 * Holds one soccer bet placed with a lottery booster, as flat bet, cash-out and refund fields plus
 * nested event and booster records. The nested types carry Moshi's generateAdapter flag, so Moshi
 * generates a JSON adapter for each at compile time, while the outer class has none. Every field
 * is a read-only val, so a changed bet is made with copy().
 */
package com.belbetec.playerapp.base.db.entity.booster

import com.belbetec.common.api.model.Outcome
import com.belbetec.common.api.model.SoccerBetResult
import com.belbetec.common.config.DrawDateTimeResponse
import com.belbetec.common.config.LotteryResponse
import com.belbetec.common.config.Market
import com.belbetec.playerapp.base.api.model.soccer.SoccerCashOutStatus
import com.belbetec.playerapp.base.api.model.soccer.SportOddResponse
import com.belbetec.playerapp.base.db.entity.SoccerCheckoutBetStatus
import com.belbetec.playerapp.base.db.entity.SoccerLeagueEntity
import com.belbetec.playerapp.base.db.entity.SoccerLocationEntity
import com.belbetec.playerapp.base.db.entity.SportParticipantEntity
import com.belbetec.playerapp.base.db.entity.SportScoreEntity
import com.squareup.moshi.JsonClass
import java.math.BigDecimal
import java.util.Date

/**
 * Odd, amount, market, status, created, event and lotteryBooster must always be set, while prize,
 * updatedOdd and the cash-out and refund values are nullable and may be absent.
 */
data class SoccerBoosterCheckoutBetEntity(
    val id: Long,
    val checkoutId: Long,
    val playerId: String?,
    val playerName: String?,
    val awayScore: Int?,
    val homeScore: Int?,
    val margin: Int?,
    val market: Market,
    val outcome: Outcome?,
    val total: Double?,
    val odd: BigDecimal,
    val handicap: BigDecimal?,
    val updatedOdd: BigDecimal?,
    val prize: BigDecimal?,
    val status: SoccerCheckoutBetStatus,
    val cashOutTransactionUuid: String?,
    val refundTransactionUuid: String?,
    val amount: BigDecimal,
    val cashOutAmount: BigDecimal?,
    val cashOutMultiplier: BigDecimal?,
    val cashOutStatus: SoccerCashOutStatus?,
    val cashedOutAmount: BigDecimal?,
    val created: Date,
    val event: EventInfo,

    val lotteryBooster: LotteryBooster
) {

    /**
     * Ties the booster to one lottery draw; winningNumber is nullable, so code reading it must
     * handle null.
     */
    @JsonClass(generateAdapter = true)
    data class Draw (
        val id: Long,
        val lottery: LotteryResponse,
        val drawDate: DrawDateTimeResponse,
        val winningNumber: String?
    )

    /**
     * Copy of the soccer event carried with the bet, including its clock, score and odds list;
     * location and currentScore may be null.
     */
    @JsonClass(generateAdapter = true)
    data class EventInfo (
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
        val currentScore: SportScoreEntity?
    )

    /**
     * Keeps three multipliers and three bet results in numbered slots, each lotteryM value sharing
     * its number with a betResult; the results are nullable while the multipliers are always
     * present.
     */
    @JsonClass(generateAdapter = true)
    data class LotteryBooster (
        val draw: Draw,
        val number: String,
        val lotteryM1: BigDecimal,
        val lotteryM2: BigDecimal,
        val lotteryM3: BigDecimal,
        val betResult1: SoccerBetResult?,
        val betResult2: SoccerBetResult?,
        val betResult3: SoccerBetResult?
    )

}
