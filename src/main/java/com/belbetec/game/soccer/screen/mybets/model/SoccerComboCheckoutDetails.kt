/*
 * Converts a combo bet checkout between three forms: the API response, the stored database rows
 * and the SoccerComboCheckoutDetails model read by the my-bets screen. Both responses and stored
 * rows are turned into the details model. In the other direction, the details are split into one
 * checkout entity plus one bet entity per bet. Each bet entity is tagged with the checkout id, so
 * the two can be read back together as SoccerComboCheckoutWithBets. Stored bets keep their event
 * only as a reduced EventInfo, so writing a checkout and reading it back does not restore every
 * SportEvent field.
 */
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
import com.belbetec.base.util.orZero
import com.belbetec.playerapp.base.api.model.soccer.SoccerComboCheckoutDetailsResponse
import com.belbetec.playerapp.base.api.model.soccer.SportOddResponse
import com.belbetec.playerapp.base.db.entity.ComboInsuranceEntity
import com.belbetec.playerapp.base.db.entity.SoccerComboCheckoutBetEntity
import com.belbetec.playerapp.base.db.entity.SoccerComboCheckoutDetailsEntity
import com.belbetec.playerapp.base.db.entity.SoccerComboCheckoutWithBets
import com.belbetec.playerapp.base.db.entity.SportScoreEntity

/**
 * Combo checkout as shown to the user. betsInCombo and betsToWin hold the combo's size and
 * threshold as received. Money fields other than amount may be null, and the mappers here copy
 * them through unchanged, except odd and prize when stored.
 */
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
     * Only the exact, case-sensitive string "insurance" counts, and a null refundReason gives
     * false. This check is independent of whether the insurance field is set.
     */
    val isInsured: Boolean
        get() = refundReason == "insurance"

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
        /**
         * Team and sport lookups are delegated to the event, so a bet always reports the teams of
         * the event it carries.
         */
        override val team1Name: String
            get() = event.team1Name

        override val team2Name: String
            get() = event.team2Name

        override val sport: Sport
            get() = event.sport
    }

    /**
     * Insurance terms attached to the checkout. Every field except id may be null, and each mapper
     * copies the values without checks.
     */
    data class Insurance(
        val id: Long,
        val optionId: String?,
        val refundAvailable: Boolean?,
        val insurancePrice: BigDecimal?,
        val refundFactor: BigDecimal?
    )

    /**
     * Selection details, such as player, score line, total or handicap. Which of these are filled
     * depends on the market. oddStatus is stored in the bet entity's result column.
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
        val oddStatus: SoccerBetResult?,
    )
}

/**
 * Maps a network response into the details model. Each bet is mapped with the response-bet mapper
 * below, and a missing insurance stays null. Inside the insurance lambda, `it` is the response's
 * insurance object.
 */
internal fun SoccerComboCheckoutDetailsResponse.toUiModel() = SoccerComboCheckoutDetails(
    id = id,
    amount = amount,
    betTransactionId = betTransactionId,
    bets = bets.map { it.toUiModel() },
    created = created,
    status = status,
    cashOutAmount = cashOutAmount,
    cashedOutAmount = cashedOutAmount,
    cashOutMultiplier = cashOutMultiplier,
    cashOutStatus = cashOutStatus,
    winTransactionUuid = winTransactionUuid,
    cashOutTransactionUuid = cashOutTransactionUuid,
    refundTransactionUuid = refundTransactionUuid,
    betsInCombo = betsInCombo,
    betsToWin = betsToWin,
    odd = odd,
    prize = prize,
    insurance = insurance?.let {
        SoccerComboCheckoutDetails.Insurance(
            id = it.id,
            optionId = it.optionId,
            refundAvailable = it.refundAvailable,
            insurancePrice = it.insurancePrice,
            refundFactor = it.refundFactor,
        )
    },
    refundAmount = this.refundAmount,
    refundFactor = this.refundFactor,
    refundReason = this.refundReason,
)

/**
 * The event goes through toSportEvent, and the nested odd details are copied field by field into a
 * new OddDetails.
 */
internal fun SoccerComboCheckoutDetailsResponse.Bet.toUiModel() = SoccerComboCheckoutDetails.Bet(
    id = id,
    event = event.toSportEvent(),
    market = market,
    odd = odd,
    updatedOdd = updatedOdd,
    oddDetails = SoccerComboCheckoutDetails.OddDetails(
        playerId = oddDetails.playerId,
        playerName = oddDetails.playerName,
        awayScore = oddDetails.awayScore,
        homeScore = oddDetails.homeScore,
        margin = oddDetails.margin,
        market = oddDetails.market,
        outcome = oddDetails.outcome,
        total = oddDetails.total,
        handicap = oddDetails.handicap,
        oddStatus = oddDetails.oddStatus,
    ),
    status = status,
)

/**
 * `with(checkout)` makes the checkout entity the innermost receiver. Unqualified names, and the
 * explicit `this.refund*` reads, therefore resolve against the checkout before the outer
 * SoccerComboCheckoutWithBets.
 */
internal fun SoccerComboCheckoutWithBets.toUiModel() = with(checkout) {
    SoccerComboCheckoutDetails(
        id = id,
        betTransactionId = betTransactionId,
        amount = amount,
        prize = prize,
        bets = bets.map { it.toUiModel() },
        created = created,
        status = status,
        cashOutAmount = cashOutAmount,
        cashedOutAmount = cashedOutAmount,
        cashOutMultiplier = cashOutMultiplier,
        cashOutStatus = cashOutStatus,
        winTransactionUuid = winTransactionUuid,
        cashOutTransactionUuid = cashOutTransactionUuid,
        refundTransactionUuid = refundTransactionUuid,
        betsInCombo = betsInCombo,
        betsToWin = betsToWin,
        odd = odd,
        insurance = insurance?.let {
            SoccerComboCheckoutDetails.Insurance(
                id = it.id,
                optionId = it.optionId,
                refundAvailable = it.refundAvailable,
                insurancePrice = it.insurancePrice,
                refundFactor = it.refundFactor,
            )
        },
        refundAmount = this.refundAmount,
        refundFactor = this.refundFactor,
        refundReason = this.refundReason,
    )
}

/**
 * Rebuilds a bet from its flat stored row. The single market column fills both Bet.market and
 * oddDetails.market, and the row's result becomes oddStatus.
 */
fun SoccerComboCheckoutBetEntity.toUiModel() = SoccerComboCheckoutDetails.Bet(
    id = id,
    event = event.toUiModel(),
    market = market,
    odd = odd,
    updatedOdd = updatedOdd,
    oddDetails = SoccerComboCheckoutDetails.OddDetails(
        playerId = playerId,
        playerName = playerName,
        awayScore = awayScore,
        homeScore = homeScore,
        margin = margin,
        market = market,
        outcome = outcome,
        total = total,
        handicap = handicap,
        oddStatus = result,
    ),
    status = status,
)

// Stored events carry no odds or score history, so those start empty.
fun SoccerComboCheckoutBetEntity.EventInfo.toUiModel() = SportEvent(
    id,
    league.toUiModel(),
    location?.toUiModel(),
    emptyList<SportOddResponse>(),
    minute,
    second,
    start,
    status,
    false,
    Sport.fromValue(sport),
    period,
    false,
    0,
    participants,
    currentScore,
    emptyList<SportScoreEntity>()
)

/**
 * Reduces an event to the fields a stored bet keeps, and sport is written as its value. On
 * reading, Sport.fromValue turns that value back into a Sport, and the fields dropped here are
 * refilled with empty lists, false and 0.
 */
fun SportEvent.toEntityCombo() =
    SoccerComboCheckoutBetEntity.EventInfo(
        id = id,
        league = league.toUiModel(),
        location = location?.toUiModel(),
        minute = minute,
        second = second,
        start = start,
        status = status,
        sport = sport.value,
        period = period,
        participants = participants,
        currentScore = currentScore
    )

/**
 * Flattens a bet into its stored row. checkoutId comes from the caller and links the row to its
 * parent checkout. The row's market is taken from oddDetails, not from Bet.market.
 */
fun SoccerComboCheckoutDetails.Bet.toUiModel(checkoutId: Long) = SoccerComboCheckoutBetEntity(
    id = id,
    checkoutId = checkoutId,
    event = event.toEntityCombo(),
    odd = odd,
    updatedOdd = updatedOdd,
    playerId = oddDetails.playerId,
    playerName = oddDetails.playerName,
    awayScore = oddDetails.awayScore,
    homeScore = oddDetails.homeScore,
    margin = oddDetails.margin,
    market = oddDetails.market,
    outcome = oddDetails.outcome,
    total = oddDetails.total,
    handicap = oddDetails.handicap,
    status = status,
    result = oddDetails.oddStatus
)

/**
 * Builds the stored form of a whole checkout. odd and prize pass through orZero before storing,
 * while the other nullable money fields are copied as they are. Each bet receives this checkout's
 * id as its checkoutId, so the bets read back with the checkout they belong to.
 */
fun SoccerComboCheckoutDetails.toUiModel() = SoccerComboCheckoutWithBets(
    checkout = SoccerComboCheckoutDetailsEntity(
        id = id,
        amount = amount,
        betTransactionId = betTransactionId,
        betsInCombo = betsInCombo,
        betsToWin = betsToWin,
        cashOutAmount = cashOutAmount,
        cashOutMultiplier = cashOutMultiplier,
        cashOutStatus = cashOutStatus,
        cashOutTransactionUuid = cashOutTransactionUuid,
        cashedOutAmount = cashedOutAmount,
        odd = odd.orZero(),
        prize = prize.orZero(),
        refundTransactionUuid = refundTransactionUuid,
        status = status,
        winTransactionUuid = winTransactionUuid,
        created = created,
        insurance = insurance?.let {
            ComboInsuranceEntity(
                id = it.id,
                optionId = it.optionId,
                refundAvailable = it.refundAvailable,
                insurancePrice = it.insurancePrice,
                refundFactor = it.refundFactor
            )
        },
        refundAmount = this.refundAmount,
        refundFactor = this.refundFactor,
        refundReason = this.refundReason,
    ),
    bets = bets.map { it.toUiModel(id) }
)
