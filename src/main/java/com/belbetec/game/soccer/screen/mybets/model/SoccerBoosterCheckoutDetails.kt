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
import com.belbetec.base.util.orFalse
import com.belbetec.playerapp.base.api.model.soccer.booster.SoccerBoosterCheckoutDetailsResponse
import com.belbetec.playerapp.base.db.entity.booster.SoccerBoosterCheckoutBetEntity
import com.belbetec.playerapp.base.db.entity.booster.SoccerBoosterCheckoutDetailsEntity
import com.belbetec.playerapp.base.db.entity.booster.SoccerBoosterCheckoutWithBets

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
        cashOutTransactionUuid = null,
        cashOutAmount = null,
        cashOutMultiplier = null,
        cashOutStatus = null,
        cashedOutAmount = null,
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
