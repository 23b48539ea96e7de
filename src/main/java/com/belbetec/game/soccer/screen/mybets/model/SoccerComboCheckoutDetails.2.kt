package com.belbetec.game.soccer.screen.mybets.model

import com.belbetec.base.util.orZero
import com.belbetec.common.config.Sport
import com.belbetec.game.soccer.data.SportEvent
import com.belbetec.playerapp.base.api.model.soccer.SoccerComboCheckoutDetailsResponse
import com.belbetec.playerapp.base.api.model.soccer.SportOddResponse
import com.belbetec.playerapp.base.db.entity.ComboInsuranceEntity
import com.belbetec.playerapp.base.db.entity.SoccerComboCheckoutBetEntity
import com.belbetec.playerapp.base.db.entity.SoccerComboCheckoutDetailsEntity
import com.belbetec.playerapp.base.db.entity.SoccerComboCheckoutWithBets
import com.belbetec.playerapp.base.db.entity.SportScoreEntity

/**
 * Insurance stays null when the response has none. Refund fields are copied as given, with no
 * defaults.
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
 * The event goes through toSportEvent, and oddDetails is copied field by field into the UI type.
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
 * Inside with, this and the checkout's own fields refer to the stored checkout, not to the wrapper
 * that holds it.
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
 * The one stored market fills both Bet.market and OddDetails.market, so after a save and load the
 * two are always equal. The result column comes back as oddStatus.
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
 * The sport is stored by its value and restored with Sport.fromValue. Odds and score history are
 * not kept, which is why loading starts them empty.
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
 * Despite its name, this builds a bet row. Only oddDetails.market is stored, not the bet's own
 * market. oddDetails.oddStatus goes to the result column, kept apart from status.
 */
fun SoccerComboCheckoutDetails.Bet.toUiModel(checkoutId: Long) = SoccerComboCheckoutBetEntity(
    id = id,
    comboCheckoutId = checkoutId,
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
 * Despite its name, this builds the database rows. A null odd or prize is stored as zero, so
 * loading the row back gives zero rather than null. Every bet row is tied to this checkout's id.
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
