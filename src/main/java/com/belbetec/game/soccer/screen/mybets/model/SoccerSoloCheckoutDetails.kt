/*
 * Defines the in-app model of a soccer checkout tied to one event, plus the mappers that move it
 * between three forms: the network response, this model and the database entities. A response
 * becomes the model through SoccerSoloCheckoutDetailsResponse.toUiModel, which converts each bet
 * and turns the event into a SportEvent via toSportEvent. The model becomes a
 * SoccerCheckoutWithBets for storage, and a stored SoccerCheckoutWithBets turns back into the
 * model. Many overloads share the name toUiModel even where they return entities or response
 * types, so the receiver type decides the direction. The storage round trip is lossy, because
 * league tags and event scores do not survive it.
 */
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
import com.belbetec.base.util.orFalse
import com.belbetec.game.soccer.data.manager.fixture.FixturesMapper
import com.belbetec.playerapp.base.api.model.soccer.SoccerSoloCheckoutDetailsResponse
import com.belbetec.playerapp.base.api.model.soccer.SportCheckoutEventResponse
import com.belbetec.playerapp.base.api.model.soccer.SportLeague
import com.belbetec.playerapp.base.api.model.soccer.SportLocation
import com.belbetec.playerapp.base.db.entity.SoccerCheckoutBetEntity
import com.belbetec.playerapp.base.db.entity.SoccerCheckoutDetailsEntity
import com.belbetec.playerapp.base.db.entity.SoccerCheckoutWithBets
import com.belbetec.playerapp.base.db.entity.SoccerLeagueEntity
import com.belbetec.playerapp.base.db.entity.SoccerLocationEntity

/**
 * Every bet in this checkout belongs to the single event held here, and the SoccerTeamsHolder
 * members are read from that event rather than stored.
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
     * These are getters with no backing field, so a copy made with a different event reports that
     * event's teams and sport.
     */
    override val team1Name get() = event.team1Name
    override val team2Name get() = event.team2Name
    override val sport: Sport get() = event.sport

    /**
     * Describes what a bet picks within its market, and every field except market is nullable. In
     * the entity form these values sit as flat fields of the bet entity, not as a nested object.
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
     * One stake inside the checkout, with its odds, optional cash-out figures and four transaction
     * UUIDs. It has no checkout id, so the entity mapper takes that from the parent checkout.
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

/**
 * The stored league keeps only id and displayTitle, and the reverse mapper sets tag to null, so a
 * tag is lost after a save and load.
 */
fun SportLeague.toUiModel() = SoccerLeagueEntity(id, displayTitle)

fun SportLocation.toUiModel() = SoccerLocationEntity(id, name)

/**
 * Builds the stored event. Sport is saved as its value and restored through Sport.fromValue, while
 * scores are not copied at all.
 */
fun SportEvent.toUiModel() = SoccerCheckoutDetailsEntity.EventInfo(
    id = id,
    league = league.toUiModel(),
    location = location?.toUiModel(),
    odds = odds,
    minute = minute,
    second = second,
    start = start,
    status = status,
    sport = sport.value,
    period = period,
    inplayOddsAvailable = inplayOddsAvailable,
    updateCount = updateCount,
    participants = participants,
    currentScore = currentScore,
    featured = featured,
)

/**
 * Flattens OddDetails into the bet entity and stamps it with checkoutId, which the checkout mapper
 * below supplies from its own id.
 */
fun SoccerSoloCheckoutDetails.Bet.toUiModel(
    checkoutId: Long
) = SoccerCheckoutBetEntity(
    id = id,
    checkoutId = checkoutId,
    amount = amount,
    cashOutAmount = cashOutAmount,
    cashedOutAmount = cashedOutAmount,
    cashOutMultiplier = cashOutMultiplier,
    cashOutStatus = cashOutStatus,
    playerId = oddDetails.playerId,
    playerName = oddDetails.playerName,
    awayScore = oddDetails.awayScore,
    homeScore = oddDetails.homeScore,
    margin = oddDetails.margin,
    market = oddDetails.market,
    outcome = oddDetails.outcome,
    total = oddDetails.total,
    handicap = oddDetails.handicap,
    odd = odd,
    updatedOdd = updatedOdd,
    prize = prize,
    status = status,
    betTransactionUuid = betTransactionUuid,
    winTransactionUuid = winTransactionUuid,
    cashOutTransactionUuid = cashOutTransactionUuid,
    refundTransactionUuid = refundTransactionUuid,
)

/**
 * Example: a checkout with id 42 and two bets yields one SoccerCheckoutDetailsEntity plus two
 * SoccerCheckoutBetEntity objects whose checkoutId is 42. That shared id is what links the bets to
 * their checkout in storage.
 */
fun SoccerSoloCheckoutDetails.toUiModel() = SoccerCheckoutWithBets(
    checkout = SoccerCheckoutDetailsEntity(
        id = id,
        betTransactionId = betTransactionId,
        amount = amount,
        prize = prize,
        event = event.toUiModel(),
        created = created,
        status = status,
    ),
    bets = bets.map { it.toUiModel(id) },
)

/**
 * Reverses the mapper above, keeping the order of the stored bets list. The event comes back with
 * an empty scores list.
 */
fun SoccerCheckoutWithBets.toUiModel() = SoccerSoloCheckoutDetails(
    id = checkout.id,
    betTransactionId = checkout.betTransactionId,
    amount = checkout.amount,
    prize = checkout.prize,
    bets = bets.map { it.toUiModel() },
    event = checkout.event.toUiModel(),
    created = checkout.created,
    status = checkout.status,
)

/**
 * Restores a league with tag set to null, since the entity has no such field.
 */
fun SoccerLeagueEntity.toUiModel() = SportLeague(
    id = id,
    tag = null,
    displayName = displayName,
)

fun SoccerLocationEntity.toUiModel() = SportLocation(
    id = id,
    name = name
)

/**
 * Featured is passed through orFalse here, while SportEvent.toUiModel stores it unchanged.
 */
fun SoccerCheckoutDetailsEntity.EventInfo.toUiModel() = SportEvent(
    id = id,
    league = league.toUiModel(),
    location = location?.toUiModel(),
    odds = odds,
    minute = minute,
    second = second,
    start = start,
    status = status,
    sport = Sport.fromValue(sport),
    period = period,
    inplayOddsAvailable = inplayOddsAvailable,
    updateCount = updateCount,
    participants = participants,
    currentScore = currentScore,
    featured = featured.orFalse(),
    // Scores are not stored in the entity, so they come back empty
    scores = emptyList(),
)

/**
 * Regroups the flat entity fields into an OddDetails. The checkoutId is dropped because the
 * model's Bet has no such field.
 */
fun SoccerCheckoutBetEntity.toUiModel() = SoccerSoloCheckoutDetails.Bet(
    id = id,
    amount = amount,
    cashOutAmount = cashOutAmount,
    cashedOutAmount = cashedOutAmount,
    cashOutMultiplier = cashOutMultiplier,
    cashOutStatus = cashOutStatus,
    oddDetails = SoccerSoloCheckoutDetails.OddDetails(
        playerId = playerId,
        playerName = playerName,
        awayScore = awayScore,
        homeScore = homeScore,
        margin = margin,
        market = market,
        outcome = outcome,
        total = total,
        handicap = handicap,
    ),
    odd = odd,
    updatedOdd = updatedOdd,
    prize = prize,
    status = status,
    betTransactionUuid = betTransactionUuid,
    winTransactionUuid = winTransactionUuid,
    cashOutTransactionUuid = cashOutTransactionUuid,
    refundTransactionUuid = refundTransactionUuid,
)

/**
 * Copies a response bet field by field into a new OddDetails and Bet, so the model holds no
 * response objects.
 */
fun SoccerSoloCheckoutDetailsResponse.Bet.toUiModel() = SoccerSoloCheckoutDetails.Bet(
    id = id,
    amount = amount,
    cashOutAmount = cashOutAmount,
    cashedOutAmount = cashedOutAmount,
    cashOutMultiplier = cashOutMultiplier,
    cashOutStatus = cashOutStatus,
    oddDetails = SoccerSoloCheckoutDetails.OddDetails(
        playerId = oddDetails.playerId,
        playerName = oddDetails.playerName,
        awayScore = oddDetails.awayScore,
        homeScore = oddDetails.homeScore,
        margin = oddDetails.margin,
        market = oddDetails.market,
        outcome = oddDetails.outcome,
        total = oddDetails.total,
        handicap = oddDetails.handicap,
    ),
    odd = odd,
    updatedOdd = updatedOdd,
    prize = prize,
    status = status,
    betTransactionUuid = betTransactionUuid,
    winTransactionUuid = winTransactionUuid,
    cashOutTransactionUuid = cashOutTransactionUuid,
    refundTransactionUuid = refundTransactionUuid,
)

/**
 * Odds and scores are set to empty lists, updateCount to 0 and inplayOddsAvailable to false
 * instead of being taken from the response. Wrapping calls in with(FixturesMapper) brings its
 * extension mappers into scope for league, location, current score and participants. A null
 * location stays null.
 */
fun SportCheckoutEventResponse.toSportEvent() = SportEvent(
    id = id,
    league = with(FixturesMapper) { league.toSoccerLeague() },
    location = with(FixturesMapper) { location?.toSportsLocation() },
    sport = Sport.fromValue(sport),
    period = period,
    inplayOddsAvailable = false,
    updateCount = 0,
    minute = minute,
    second = second,
    start = start,
    status = status,
    currentScore = with(FixturesMapper) { currentScore.toUiModel() },
    odds = emptyList(),
    scores = emptyList(),
    participants = with(FixturesMapper) { participants.map { it.toUiModel() } },
    featured = featured.orFalse(),
)

/**
 * Entry point from the network: it converts every bet and turns the event through toSportEvent. A
 * checkout loaded this way therefore has an event with no odds, and saving it through toUiModel
 * stores that empty odds list.
 */
fun SoccerSoloCheckoutDetailsResponse.toUiModel() = SoccerSoloCheckoutDetails(
    id = id,
    betTransactionId = betTransactionId,
    amount = amount,
    prize = prize,
    bets = bets.map { it.toUiModel() },
    event = event.toSportEvent(),
    created = created,
    status = status,
)
