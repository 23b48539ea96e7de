package com.belbetec.game.soccer.screen.mybets.model

import com.belbetec.base.util.orFalse
import com.belbetec.common.api.model.Outcome
import com.belbetec.common.api.model.SoccerBetResult
import com.belbetec.common.api.model.SoccerCheckoutStatus
import com.belbetec.common.config.Market
import com.belbetec.common.config.Sport
import com.belbetec.game.soccer.data.SportEvent
import com.belbetec.playerapp.base.api.model.soccer.booster.SoccerBoosterCheckoutDetailsResponse
import com.belbetec.playerapp.base.db.entity.SoccerCheckoutBetStatus
import com.belbetec.playerapp.base.db.entity.booster.SoccerBoosterCheckoutBetEntity
import com.belbetec.playerapp.base.db.entity.booster.SoccerBoosterCheckoutDetailsEntity
import com.belbetec.playerapp.base.db.entity.booster.SoccerBoosterCheckoutWithBets

import java.math.BigDecimal
import java.util.Date

/**
 * Model that represents detailed information about soccer checkout related to soccer booster
 * Used to display data in UI
 *
 * @property amount The betting amount.
 * @property betTransactionId The id of the bet transaction.
 * @property bets List of Bets (with details about odds and status).
 * @property created The date and time when the checkout was created.
 * @property id The id of the checkout.
 * @property prize The prize can be won for this checkout.
 * @property status The status of the checkout.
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
    val betTransactionUuid: String,
    val winTransactionUuid: String?,
) {
    /**
     * Represents bet in checkout details
     *
     * @property amount The bet amount.
     * @property created The date and time when the bet was created.
     * @property id The id of the bet
     * @property odd The odd at the moment of betting
     * @property oddDetails The details of the odd
     * @property prize The prize can be won for this bet
     * @property refundTransactionUuid The UUID of the refund transaction, can be null
     * @property status The status of the bet.
     * @property updatedOdd The new odd that was updated and not listed at the moment of betting.
     * @property event The information about the event for the bet
     * @property lotteryBooster The information about booster
     */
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
        val lotteryBooster: LotteryBooster,
    )

    /**
     * Represents draw in bet
     *
     * @property id id of draw
     * @property lottery type of lottery
     * @property drawDate date of draw
     * @property winningNumber winning numbers
     */
    data class LotteryDraw(
        val id: Long,
        val lottery: String,
        val drawDate: Date,
        val winningNumber: String,
    )

    /**
     * Represents LotteryBooster model in checkout details
     *
     * @property draw draw param
     * @property number  user bet number
     * @property lotteryM1 M1 value
     * @property lotteryM2 M2 value
     * @property lotteryM3 M3 value
     * @property betResult1 result of m1
     * @property betResult2 result of m2
     * @property betResult3 result of m3
     */
    data class LotteryBooster(
        val draw: LotteryDraw,
        val number: String,
        val lotteryM1: BigDecimal?,
        val lotteryM2: BigDecimal?,
        val lotteryM3: BigDecimal?,
        val betResult1: SoccerBetResult?,
        val betResult2: SoccerBetResult?,
        val betResult3: SoccerBetResult?,
    )

    /**
     * Represents odd details in the bet
     *
     * @property playerId The id of the player
     * @property playerName The name of the player
     * @property awayScore The away score
     * @property homeScore The home score
     * @property margin The margin
     * @property market The market
     * @property outcome The outcome
     * @property total The total
     * @property handicap The handicap
     */
    data class OddDetails(
        val playerId: String?,
        val playerName: String?,
        val awayScore: Int?,
        val homeScore: Int?,
        val margin: Int?,
        val market: Market,
        val outcome: Outcome,
        val total: Double?,
        val handicap: BigDecimal?,
    )
}

/**
 * Converts [SoccerBoosterCheckoutDetails.LotteryDraw] from Ui model level to data model level
 *
 * @return [SoccerBoosterCheckoutBetEntity.Draw] Soccer checkout booster draw that can be saved in
 * the database
 */
fun SoccerBoosterCheckoutDetails.LotteryDraw.toUiModel(): SoccerBoosterCheckoutBetEntity.Draw {
    // Returns the database Draw, and LotteryBooster.toEntity uses it to fill its draw field.
    return SoccerBoosterCheckoutBetEntity.Draw(
        id = id,
        lottery = lottery,
        drawDate = drawDate,
        winningNumber = winningNumber,
    )
}

/**
 * Converts [SoccerBoosterCheckoutDetails.LotteryBooster] from Ui model level to data model level
 *
 * @return [SoccerBoosterCheckoutBetEntity.LotteryBooster] Soccer checkout booster that can be saved in the database
 */
fun SoccerBoosterCheckoutDetails.LotteryBooster.toEntity(): SoccerBoosterCheckoutBetEntity.LotteryBooster {
    // The draw goes through LotteryDraw.toUiModel, which yields the entity Draw. The three
    // multipliers and the three results are copied as they are, so a null stays null and is not
    // turned into zero.
    return SoccerBoosterCheckoutBetEntity.LotteryBooster(
        draw = draw.toUiModel(),
        number = number,
        lotteryM1 = lotteryM1,
        lotteryM2 = lotteryM2,
        lotteryM3 = lotteryM3,
        betResult1 = betResult1,
        betResult2 = betResult2,
        betResult3 = betResult3,
    )
}

/**
 * Converts [SoccerBoosterCheckoutDetailsResponse.LotteryBooster] from network model level to UI model level
 *
 * @return [SoccerBoosterCheckoutDetails.LotteryBooster] Soccer checkout booster for ui model
 */
fun SoccerBoosterCheckoutDetailsResponse.LotteryBooster.toUiModel(): SoccerBoosterCheckoutDetails.LotteryBooster {
    // The draw is converted with the response LotteryDraw.toUiModel. Multipliers and results are
    // copied as they are, so any that are missing stay null.
    return SoccerBoosterCheckoutDetails.LotteryBooster(
        draw = draw.toUiModel(),
        number = number,
        lotteryM1 = lotteryM1,
        lotteryM2 = lotteryM2,
        lotteryM3 = lotteryM3,
        betResult1 = betResult1,
        betResult2 = betResult2,
        betResult3 = betResult3,
    )
}

/**
 * Converts [SoccerBoosterCheckoutBetEntity.LotteryBooster] from data model level to UI model level.
 *
 * @return [SoccerBoosterCheckoutDetails.LotteryBooster] new instance containing the same data
 */
fun SoccerBoosterCheckoutBetEntity.LotteryBooster.toUiModel(): SoccerBoosterCheckoutDetails.LotteryBooster {
    // The draw is turned into the UI LotteryDraw by Draw.toUiModel. Every other field is copied
    // straight across, nulls included.
    return SoccerBoosterCheckoutDetails.LotteryBooster(
        draw = draw.toUiModel(),
        number = number,
        lotteryM1 = lotteryM1,
        lotteryM2 = lotteryM2,
        lotteryM3 = lotteryM3,
        betResult1 = betResult1,
        betResult2 = betResult2,
        betResult3 = betResult3,
    )
}

/**
 * Converts [SoccerBoosterCheckoutBetEntity.Draw] from data model level to UI model level.
 *
 * @return [SoccerBoosterCheckoutDetails.LotteryDraw] new instance containing the same data
 */
fun SoccerBoosterCheckoutBetEntity.Draw.toUiModel(): SoccerBoosterCheckoutDetails.LotteryDraw {
    // A one-to-one copy, so winningNumber stays a single string and is not split here.
    return SoccerBoosterCheckoutDetails.LotteryDraw(
        id = id,
        lottery = lottery,
        drawDate = drawDate,
        winningNumber = winningNumber,
    )
}

/**
 * Converts [SoccerBoosterCheckoutDetailsResponse.LotteryDraw] from network model level to UI model level.
 *
 * @return [SoccerBoosterCheckoutDetails.LotteryDraw] new instance containing the same data
 */
fun SoccerBoosterCheckoutDetailsResponse.LotteryDraw.toUiModel(): SoccerBoosterCheckoutDetails.LotteryDraw {
    // A one-to-one copy of the response draw, with winningNumber kept as the same single string.
    return SoccerBoosterCheckoutDetails.LotteryDraw(
        id = id,
        lottery = lottery,
        drawDate = drawDate,
        winningNumber = winningNumber,
    )
}

/**
 * Converts [SoccerBoosterCheckoutDetails.Bet] from Ui model level to data model level
 *
 * @return [SoccerBoosterCheckoutBetEntity] Soccer checkout bet that can be saved in the database
 */
fun SoccerBoosterCheckoutDetails.Bet.toEntity(
    checkoutId: Long
): SoccerBoosterCheckoutBetEntity {
    // The checkoutId comes from the caller because Bet has no such field. OddDetails is flattened
    // into separate columns on the bet entity, and the entity's toUiModel groups them back. The
    // event goes through toEntityBooster, which leaves out scores.
    return SoccerBoosterCheckoutBetEntity(
        id = id,
        checkoutId = checkoutId,
        playerId = oddDetails.playerId,
        playerName = oddDetails.playerName,
        awayScore = oddDetails.awayScore,
        homeScore = oddDetails.homeScore,
        margin = oddDetails.margin,
        market = oddDetails.market,
        outcome = oddDetails.outcome,
        total = oddDetails.total,
        odd = odd,
        handicap = oddDetails.handicap,
        updatedOdd = updatedOdd,
        prize = prize,
        status = status,
        refundTransactionUuid = refundTransactionUuid,
        amount = amount,
        created = created,
        event = event.toEntityBooster(),
        lotteryBooster = lotteryBooster.toEntity(),
    )
}

/**
 * Converts [SoccerBoosterCheckoutBetEntity] from data model level to UI model level.
 *
 * @return [SoccerBoosterCheckoutDetails.Bet] new instance containing the same data
 */
fun SoccerBoosterCheckoutBetEntity.toUiModel(): SoccerBoosterCheckoutDetails.Bet {
    // Groups the flat odd columns back into OddDetails, the reverse of Bet.toEntity. The event
    // comes back with an empty scores list, and the entity's checkoutId is not carried into the UI
    // model.
    return SoccerBoosterCheckoutDetails.Bet(
        amount = amount,
        created = created,
        id = id,
        odd = odd,
        oddDetails = SoccerBoosterCheckoutDetails.OddDetails(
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
        prize = prize,
        refundTransactionUuid = refundTransactionUuid,
        status = status,
        updatedOdd = updatedOdd,
        event = event.toUiModel(),
        lotteryBooster = lotteryBooster.toUiModel(),
    )
}

/**
 * Converts [SoccerBoosterCheckoutDetailsResponse.Bet] from network model level to UI model level
 *
 * @return [SoccerBoosterCheckoutDetails.Bet] Soccer checkout bet for ui model
 */
fun SoccerBoosterCheckoutDetailsResponse.Bet.toUiModel(): SoccerBoosterCheckoutDetails.Bet {
    // Unlike the entity path, the event here is converted with toSportEvent rather than toUiModel.
    // Nullable odd fields such as handicap and total are passed through without defaults.
    return SoccerBoosterCheckoutDetails.Bet(
        amount = amount,
        created = created,
        id = id,
        odd = odd,
        oddDetails = SoccerBoosterCheckoutDetails.OddDetails(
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
        prize = prize,
        refundTransactionUuid = refundTransactionUuid,
        status = status,
        updatedOdd = updatedOdd,
        event = event.toSportEvent(),
        lotteryBooster = lotteryBooster.toUiModel(),
    )
}

/**
 * Converts [SoccerBoosterCheckoutDetails] from Ui model level to data model level.
 *
 * @return [SoccerBoosterCheckoutWithBets] information about checkout with bets
 */
fun SoccerBoosterCheckoutDetails.toUiModel(): SoccerBoosterCheckoutWithBets {
    // Builds the database form: one checkout row plus its bets. Bet has no checkout id of its own,
    // so each bet is given this checkout's id here. Bets keep their list order, and an empty list
    // gives a checkout with no bet rows.
    return SoccerBoosterCheckoutWithBets(
        checkout = SoccerBoosterCheckoutDetailsEntity(
            id = id,
            betTransactionId = betTransactionId,
            amount = amount,
            prize = prize,
            created = created,
            status = status,
            acceptOddsChanges = acceptOddsChanges,
            betTransactionUuid = betTransactionUuid,
            winTransactionUuid = winTransactionUuid,
        ),
        bets = bets.map { it.toEntity(checkoutId = id) },
    )
}

/**
 * Converts [SoccerBoosterCheckoutWithBets] from data model level to UI model level.
 *
 * @return [SoccerBoosterCheckoutDetails] new instance containing the same data
 */
fun SoccerBoosterCheckoutWithBets.toUiModel(): SoccerBoosterCheckoutDetails {
    // Checkout fields are read from checkout, while bets come from the separate bets list and are
    // mapped in list order. A null acceptOddsChanges or winTransactionUuid is passed through
    // unchanged.
    return SoccerBoosterCheckoutDetails(
        acceptOddsChanges = checkout.acceptOddsChanges,
        amount = checkout.amount,
        betTransactionId = checkout.betTransactionId,
        bets = bets.map { it.toUiModel() },
        created = checkout.created,
        id = checkout.id,
        prize = checkout.prize,
        status = checkout.status,
        betTransactionUuid = checkout.betTransactionUuid,
        winTransactionUuid = checkout.winTransactionUuid
    )
}

/**
 * Converts [SoccerBoosterCheckoutBetEntity.EventInfo] from data model level to UI model level,
 * and sets score to empty list for booster details
 *
 * @return [SportEvent] new instance containing the same data
 */
fun SoccerBoosterCheckoutBetEntity.EventInfo.toUiModel(): SportEvent {
    // Scores are not kept in the entity, so the result always has an empty scores list, whatever
    // the event held when it was saved. A null featured flag is shown as false. Sport is rebuilt
    // with Sport.fromValue from the value that toEntityBooster writes, so both sides must keep
    // using the same value.
    return SportEvent(
        id = id,
        league = league.toUiModel(),
        location = location?.toUiModel(),
        odds = odds,
        minute = minute,
        second = second,
        start = start,
        status = status,
        featured = featured.orFalse(),
        sport = Sport.fromValue(sport),
        period = period,
        inplayOddsAvailable = inplayOddsAvailable,
        updateCount = updateCount,
        participants = participants,
        currentScore = currentScore,
        scores = emptyList(),
    )
}

/**
 * Converts [SportEvent] from UI model level to data model level
 *
 * @return [SoccerBoosterCheckoutBetEntity.EventInfo] that can be saved in the database
 */
fun SportEvent.toEntityBooster(): SoccerBoosterCheckoutBetEntity.EventInfo {
    // Every field except scores is stored, so saving an event and reading it back through
    // toUiModel drops its scores. Sport is kept as sport.value and read back with Sport.fromValue.
    return SoccerBoosterCheckoutBetEntity.EventInfo(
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
}

/**
 * Converts [SoccerBoosterCheckoutDetailsResponse] from network model level to UI model level
 *
 * @return [SoccerBoosterCheckoutDetails] Soccer checkout details for ui model
 */
fun SoccerBoosterCheckoutDetailsResponse.toUiModel(): SoccerBoosterCheckoutDetails {
    // Copies the response field for field. Each bet is converted with Bet.toUiModel, keeping the
    // response's order. Nullable prize and betTransactionId stay null when absent.
    return SoccerBoosterCheckoutDetails(
        betTransactionId = betTransactionId,
        amount = amount,
        prize = prize,
        acceptOddsChanges = acceptOddsChanges,
        bets = bets.map { it.toUiModel() },
        created = created,
        id = id,
        status = status,
        betTransactionUuid = betTransactionUuid,
        winTransactionUuid = winTransactionUuid
    )
}
